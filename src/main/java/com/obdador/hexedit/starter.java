/*
 * Has one sub, _process_globals, which sets nothing and returns an empty string.
 */
package com.obdador.hexedit;

// The starter module: its process globals are set up once, after main's. It holds none.
public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
