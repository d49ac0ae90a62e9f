/*
 * Stand-in for a class of an obfuscated image-loading library that no registry serves (com.b.a.*):
 * where a loaded image came from. Mirrors Universal Image Loader's LoadedFrom.
 */
package com.b.a.a.a;

public enum b_2 {
	NETWORK, DISC_CACHE, MEMORY_CACHE
}
