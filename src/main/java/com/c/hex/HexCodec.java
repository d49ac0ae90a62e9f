/*
 * Parses a signed hexadecimal integer from raw bytes, and converts between strings and byte arrays
 * one char per byte. parseHex builds the value as a negative number, so the checks need only one
 * lower bound. It flips the sign at the end unless the first byte was 45. bytesToString is used
 * only to build the text of one error message.
 */
package com.c.hex;

public final class HexCodec
{
  public static int parseHex(byte[] data)
  {
    int index = 0;
    if (data == null)
      throw new NumberFormatException("null");
    if (data.length == 0)
      throw new NumberFormatException("illegal number");

    int negative;
    if (data[0] == 45)
    {
      index = 1;
      negative = 1;
    }
    else
    {
      negative = 0;
    }
    int next = index + 1;
    int digit = Character.digit((char)data[index], 16);
    if (digit < 0)
      throw new NumberFormatException("illegal number: " + bytesToString(data));
    // Starting negative keeps every partial value at or below zero; for example "1F" gives -1,
    // then -1 * 16 - 15 = -31, returned as 31.
    int result = -digit;

    while (next < data.length)
    {
      next++;
      digit = Character.digit((char)data[next - 1], 16);
      if (digit < 0)
        throw new NumberFormatException("illegal number");
      // Any partial value below -134217727 is rejected before multiplying, so result * 16 cannot
      // wrap past Integer.MIN_VALUE.
      if (result < -134217727)
        throw new NumberFormatException("illegal number");
      result = result * 16;
      // Checks that subtracting this digit will not take the result below -2147483647.
      if (result < -2147483647 + digit) {
        throw new NumberFormatException("illegal number");
      }

      result -= digit;
    }
    return negative == 0 ? -result : result;
  }

  /**
   * Keeps only the low 8 bits of each char, so chars above 255 lose their high byte.
   */
  public static byte[] toBytes(String key) {
    char[] KeyLetter = key.toCharArray();
    byte[] byteKey = new byte[KeyLetter.length];
    for (int i = 0; i < byteKey.length; i++) {
      byteKey[i] = (byte)KeyLetter[i];
    }
    return byteKey;
  }

  private static String bytesToString(byte[] data)
  {
    char[] charArray = new char[data.length];
    for (int i = 0; i < data.length; i++)
      charArray[i] = (char)(data[i] & 0xFF);
    return new String(charArray);
  }
}
