package com.obdador.hexedit;

// The file provider that main's process globals create. Nothing hands a file to another app
// through it, so it holds nothing.
public class fileprovider {
}
