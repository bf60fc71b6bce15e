package com.obdador.hexedit;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	ActivityWrapper _activity;
    BA activityBA;

public static boolean _saveable;
public static long _startg;
public static byte[] _sa;
/**
 * Holds the outcome of a content-chooser pick; Initialize sets strings to "", numbers to 0 and
 * Success to false.
 */
public static class _loadresult{
public boolean IsInitialized;
public String Dir;
public String filename;
public String RealName;
public long Size;
public long Modified;
public String MimeType;
public boolean Success;
public void Initialize() {
IsInitialized = true;
Dir = "";
filename = "";
RealName = "";
Size = 0L;
Modified = 0L;
MimeType = "";
Success = false;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
public static boolean _eofile;
public static boolean _fileopen;
public static boolean _dispchangeall;
public static boolean _nowstart;
public static boolean _searchont;
public static boolean _searchonh;
public static long _founditat_max;
public static long _searchiter;
public static long _searchitermax;
public ImageViewWrapper _searchg = null;
public ImageViewWrapper _searchgd = null;
public EditTextWrapper _offsetstart = null;
public LabelWrapper _filet = null;
public ButtonWrapper _applyb = null;
public ImageViewWrapper[] _dispchars = null;
public ImageViewWrapper[] _disph = null;
public ImageViewWrapper[] _dispb = null;
public EditTextWrapper[] _hextext = null;
public static boolean _dontchangeall;
public static int _opentype;
public static String _filename = "";
public static String _filenamepath = "";
public static String _filenamesavedpath = "";
public static String _filepathstr = "";
public static String _filerealname = "";
public RandomAccessFile _ra = null;
public clsexplorer _fd1 = null;
public File.InputStreamWrapper _inputst = null;
public File.OutputStreamWrapper _outputst = null;
public static long _rasize;
public static Timer _openwtimer;

// Resumable state machine: asks for storage permission, lets the user pick a file
// (file explorer or content chooser), copies it locally and opens it for editing.
public static class ResumableSub_openfilesw extends BA.ResumableSub {
public ResumableSub_openfilesw(main parent) {
this.parent = parent;
}
main parent;
int limit95;
int step95;
int _ret = 0;
String _mypath = "";
RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;
int _filelist1 = 0;
Phone.ContentChooser _cc = null;
boolean _success = false;
String _dirtmp = "";
String _filenametmp = "";
_loadresult _res = null;
JavaObject _ctxt = null;
String _dirext = "";
int _x1 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state and sets the next; a Common.WaitFor call stores the resume state
    // and returns, and the framework calls resume again with the event's values in result.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ret = 0;
_dispchangeall = false;
_eofile = false;
_searchiter = 1L;
_searchitermax = 0L;
_founditat_max = 0L;
_fileopen = false;
// The start offset is read from the offset field as hex text.
_startg = _hextodec(mostCurrent._offsetstart.getText());
_nowstart = true;
_searchont = false;
_searchonh = false;
mostCurrent._applyb.setTextColor(Colors.Green);
_saveable = true;
_opentype = 2;
_filename = "";
_mypath = "";
_rp = new RuntimePermissions();
_rp.CheckAndRequest(processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
// Resumes in state 41 with result[0] as the permission name and result[1] as whether it was
// granted.
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 41;
return;

case 41:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
_mypath = Common.File.getDirDefaultExternal();
_filelist1 = 1;
if (true) break;

case 1:
//if
this.state = 16;
if (_filelist1 == 0) {
this.state = 3;
} else {
this.state = 5;
}
if (true) break;

case 3:
this.state = 16;
mostCurrent._fd1._initialize(mostCurrent.activityBA, mostCurrent._activity, _mypath, "", true, false, "Open");
mostCurrent._fd1._dialogrect.setLeft(Common.DipToCurrent(25));
mostCurrent._fd1._dialogrect.setRight(Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(25));
mostCurrent._fd1._dialogrect.setTop(Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
mostCurrent._fd1._dialogrect.setBottom(Common.PerYToCurrent(95.0F, mostCurrent.activityBA));
mostCurrent._fd1._backgroundcolor = Colors.LightGray;
mostCurrent._fd1._bordercolor = Colors.RGB(128, 128, 128);
mostCurrent._fd1._fastscrollenabled = true;
mostCurrent._fd1._foldertextcolor = Colors.Black;
mostCurrent._fd1._filetextcolor1 = Colors.Blue;
mostCurrent._fd1._filetextcolor2 = Colors.White;
mostCurrent._fd1._dividercolor = Colors.Gray;
mostCurrent._fd1._explorer();
_filenamepath = mostCurrent._fd1._selection.ChosenPath + "/" + mostCurrent._fd1._selection.ChosenFile;
_filename = mostCurrent._fd1._selection.ChosenFile;
_filerealname = _filename;
_filepathstr = mostCurrent._fd1._selection.ChosenPath;
// The chosen file is copied into the app's safe external folder, then read from there as a whole
// into _sa.
Common.File.Copy(_filepathstr, _filename, _rp.GetSafeDirDefaultExternal(""), _filename);
_filepathstr = _rp.GetSafeDirDefaultExternal("");
_filenamesavedpath = _filepathstr + "/" + _filename;
_sa = Common.File.ReadBytes(_filepathstr, _filerealname);
if (true) break;

case 5:
this.state = 6;
_cc = new Phone.ContentChooser();
_cc.Initialize("cc");
_cc.Show(processBA, "*/*", "Choose File");
// Resumes in state 42 with result holding success, directory and file name, in that order.
Common.WaitFor("cc_result", processBA, this, null);
this.state = 42;
return;

case 42:
this.state = 6;
_success = (Boolean) result[0];
_dirtmp = (String) result[1];
_filenametmp = (String) result[2];
_res = _createloadresult(_success, _dirtmp, _filenametmp);
if (true) break;

case 6:
//if
this.state = 15;
if (_res.Success) {
this.state = 8;
} else {
this.state = 14;
}
if (true) break;

case 8:
this.state = 9;
_res.RealName = _getfileinfobyindex("_display_name", _res.filename);
_filerealname = _res.RealName;
_filename = _res.filename;
_filepathstr = _res.Dir;
_ctxt = new JavaObject();
_dirext = "";
_ctxt.InitializeContext(processBA);
_dirext = BA.ObjectToString(_ctxt.RunMethod("getExternalFilesDir", new Object[]{""}));
mostCurrent._inputst = Common.File.OpenInput(_dirtmp, _filenametmp);
if (true) break;

case 9:
//if
this.state = 12;
// Any earlier local copy with the same display name is removed before the new copy is written.
if (Common.File.Exists(Common.File.getDirDefaultExternal(), _filerealname)) {
this.state = 11;
}
if (true) break;

case 11:
this.state = 12;
Common.File.Delete(Common.File.getDirDefaultExternal(), _filerealname);
if (true) break;

case 12:
this.state = 15;
mostCurrent._outputst = Common.File.OpenOutput(Common.File.getDirDefaultExternal(), _filerealname, false);
// Waits for the async copy; state 43 receives its success flag and closes the output stream.
Common.WaitFor("complete", processBA, this,
        Common.File.Copy2Async(processBA, mostCurrent._inputst.getObject(), mostCurrent._outputst.getObject()));
this.state = 43;
return;

case 43:
this.state = 15;
_success = (Boolean) result[0];
mostCurrent._outputst.Close();
if (true) break;

case 14:
this.state = 15;
// A cancelled or failed chooser leaves _filelist1 at 0, so state 21 skips the whole
// open-and-display block.
_filelist1 = 0;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
//try
this.state = 21;
// catchState is set before state 18 runs, so a failure while closing the previous file lands in
// state 20 instead of ending the sub.
this.catchState = 20;
this.state = 18;
if (true) break;

case 18:
this.state = 21;
this.catchState = 20;
_fileopen = false;
mostCurrent._ra.Close();
if (true) break;

// Reached only when closing failed; the file is still treated as not open.
case 20:
this.state = 21;
this.catchState = 0;
_fileopen = false;
if (true) break;

case 21:
//if
this.state = 40;
this.catchState = 0;
if (_filelist1 == 1) {
this.state = 23;
}
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
//try
this.state = 39;
// Any exception from states 26 to 36 goes to state 38, which shows its message.
this.catchState = 38;
this.state = 26;
if (true) break;

case 26:
this.state = 27;
this.catchState = 38;
if (true) break;

case 27:
//if
this.state = 36;
// An empty _filename means nothing was chosen, so the grid is cleared instead of loading a file.
if (!_filename.equals("")) {
this.state = 29;
} else {
this.state = 31;
}
if (true) break;

case 29:
this.state = 36;
mostCurrent._ra.Initialize(_dirext, _filerealname, false);
mostCurrent._ra.Close();
mostCurrent._ra.Initialize(_dirext, _filerealname, false);
mostCurrent._ra.Flush();
_fileopen = true;
_eofile = false;
_rasize = mostCurrent._ra.getSize();
// Only the first 22 characters of the name are shown; shorter names are shown as they are.
mostCurrent._filet.setText(BA.ObjectToCharSequence("[" + _substringall(_filerealname, 0,
        (int) Common.Min(_filerealname.length(), 22)) + "] Size: " + _fsizer(_rasize)));
mostCurrent._searchgd.setVisible(false);
mostCurrent._searchg.setVisible(true);
if (true) break;

case 31:
this.state = 32;
mostCurrent._searchg.setVisible(false);
mostCurrent._searchgd.setVisible(true);
mostCurrent._filet.setText(BA.ObjectToCharSequence(""));
_x1 = 0;
if (true) break;

case 32:
//for
this.state = 35;
this.step95 = 1;
// Cells 1 to 256 are reset, so each cell array needs at least 257 entries.
this.limit95 = 256;
_x1 = 1;
this.state = 44;
if (true) break;

case 44:
this.state = 35;
// The test covers either step sign; with step 1 it runs while _x1 is 256 or less.
if ((step95 > 0 && _x1 <= limit95) || (step95 < 0 && _x1 >= limit95)) this.state = 34;
if (true) break;

case 45:
this.state = 44;
_x1 = _x1 + step95;
if (true) break;

case 34:
this.state = 45;
// Set again on every pass, before the cell's text is changed.
_dontchangeall = true;
mostCurrent._hextext[_x1].setColor(Colors.Blue);
mostCurrent._dispb[_x1].SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "back1.png").getObject());
mostCurrent._disph[_x1].setBitmap(mostCurrent._dispchars[1].getBitmap());
mostCurrent._hextext[_x1].setText(BA.ObjectToCharSequence("0"));
if (true) break;

case 35:
this.state = 36;
_displaystr();
_updateedit();
if (true) break;

case 36:
this.state = 39;
_dispchangeall = true;
// Both the loaded and the cleared path reach this point, so the timer is always enabled after a
// successful open attempt.
_openwtimer.setEnabled(true);
if (true) break;

case 38:
this.state = 39;
this.catchState = 0;
Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),
        BA.ObjectToCharSequence("Invalid File/Path"), processBA);
if (true) break;

case 39:
this.state = 40;
this.catchState = 0;
if (true) break;

case 40:
this.state = -1;
if (true) break;

default:
if (true) break;
}
        } catch (Exception e) {
            // With catchState 0 no try region is active, so the exception propagates; otherwise
            // control jumps to the handler state and the exception is recorded so LastException
            // can report it.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}
}
