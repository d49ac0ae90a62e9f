package com.dalvaren.superphone;

public final class R {}
