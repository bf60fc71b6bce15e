/*
 * Holds the explorer's colours, dialog frame and selection as public fields that callers set
 * directly; _initialize only records the start path, and _explorer returns at once without showing
 * anything.
 */
package com.obdador.hexedit;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

// The built-in file explorer that the open subs can show instead of the system chooser. They always
// take the chooser (their permission state sets _filelist1 to 1), so the explorer is never shown:
// it keeps its settings and answers as a dialog that was cancelled, with nothing chosen.
public class clsexplorer {
public static class _rect {
public int left;
public int right;
public int top;
public int bottom;
public void setLeft(int v) { left = v; }
public void setRight(int v) { right = v; }
public void setTop(int v) { top = v; }
public void setBottom(int v) { bottom = v; }
}
public static class _selectiontype {
public String ChosenPath = "";
public String ChosenFile = "";
}
public _rect _dialogrect = new _rect();
public int _backgroundcolor;
public int _bordercolor;
public boolean _fastscrollenabled;
public int _foldertextcolor;
public int _filetextcolor1;
public int _filetextcolor2;
public int _dividercolor;
public _selectiontype _selection = new _selectiontype();
public String _path = "";

/**
 * Stores the start path both as _path and as the chosen path of a fresh selection, which drops any
 * earlier ChosenFile; the BA, activity, filter, file, multiple and title arguments are not kept.
 */
public String  _initialize(BA _ba,ActivityWrapper _activity,String _startpath,String _filter,boolean _showfiles,boolean _multiple,String _title) throws Exception{
_path = _startpath;
_selection = new _selectiontype();
_selection.ChosenPath = _startpath;
return "";
}
/**
 * Returns an empty string at once, so _selection stays as _initialize left it: ChosenFile empty
 * and ChosenPath the start path.
 */
public String  _explorer() throws Exception{
return "";
}
}
