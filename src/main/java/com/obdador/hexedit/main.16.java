package com.obdador.hexedit;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
public static boolean _abortbol = false;
public static String _filenamesavedpath = "";
public static String _filerealname = "";
public static long _replacetextcount = 0L;
public static boolean _wildrepbol = false;
public static boolean _nocasebol = false;
public static String _searchstr_tmp = "";
public static String _replacestr_tmp = "";
public static String _searchclean = "";
public static int _repnewmax = 0;
public static String _bufferreadstr = "";
public static String _bufferreadstr_tmp = "";
public static int _buffsize_const = 0;
public static long _rasize = 0L;
public static boolean _processingbol = false;
public static boolean _nowstart = false;
public static int _opentype = 0;
public static boolean _eofile = false;
public static long _startg = 0L;
public static int _actualbytesread = 0;
public LabelWrapper _busy2 = null;
public static long _fourbitoffset = 0L;
public static long _fourbitoffset2 = 0L;
public static long _fourbitoffset3 = 0L;
public RandomAccessFile _ra = null;
public static int _founditat = 0;
public static long _founditat_last = 0L;
public static long _founditat_max = 0L;
public static boolean _founditat_bol = false;
public File.InputStreamWrapper _inputst = null;
public static long _founditmaxtmp = 0L;

/**
 * Search-and-replace run as a resumable state machine. Each Sleep returns, and resume re-enters at
 * the saved state.
 */
public static class ResumableSub_searchfilereplace extends BA.ResumableSub {
public ResumableSub_searchfilereplace(com.obdador.hexedit.main parent,String _searchstr,String _replacestr) {
this.parent = parent;
this._searchstr = _searchstr;
this._replacestr = _replacestr;
}
com.obdador.hexedit.main parent;
String _searchstr;
String _replacestr;
String _tmpstr = "";
long _posit = 0L;
byte[] _buff3 = null;
String _datetmp3 = "";
String _filenametmp2 = "";
int _dot = 0;
String _ext1 = "";
String _filepart = "";
JavaObject _ctxt = null;
String _dirext = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_tmpstr = "";
_posit = (long) (0);
_buff3 = new byte[(int) (0)];
parent._processingbol = true;
parent._searchstr_tmp = parent._searchclean;
if (true) break;

case 1:
this.state = 4;
if (parent._nocasebol) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The buffer copy is upper-cased the same way in state 115, so both sides compare in one case.
parent._searchstr_tmp = parent._searchstr_tmp.toUpperCase();
 if (true) break;

case 4:
this.state = 5;
parent._repnewmax = (int) (0);
if (true) break;

case 5:
this.state = 10;
if (parent._wildrepbol) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
_reparrt(_replacestr);
 if (true) break;

case 9:
this.state = 10;
parent._replacestr_tmp = _replacestr;
 if (true) break;

case 10:
this.state = 13;
if (parent._nowstart) { 
this.state = 12;
}if (true) break;

case 12:
// first pass: reset offsets and search the first block
this.state = 13;
parent._fourbitoffset = (long) (0);
parent._fourbitoffset2 = (long) (0);
parent._fourbitoffset3 = (long) (0);
parent._founditat = (int) (0);
_bfirst_click();
parent._founditat = parent._indexof3(parent._bufferreadstr_tmp,parent._searchstr_tmp,(int) (0));
parent._founditat_bol = false;
 if (true) break;

case 13:
this.state = 24;
// A zero file size would divide by zero, so only a plain busy text is shown.
if (parent._rasize>0) { 
this.state = 15;
}else {
this.state = 23;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 21;
// Progress shows the furthest match if it moved forward, else the current block start. For
// example, 512 of 2048 bytes gives 25.
if (parent._founditmaxtmp<parent._founditat_max) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
parent.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(parent._founditat_max))/(double)_cstrdbl(_clng2str(parent._rasize))*100,(int) (1),(int) (2))+"% of File"));
parent._founditmaxtmp = parent._founditat_max;
 if (true) break;

case 20:
this.state = 21;
parent.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(parent._startg))/(double)_cstrdbl(_clng2str(parent._rasize))*100,(int) (1),(int) (2))+"% of File"));
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

case 23:
this.state = 24;
parent.mostCurrent._busy2.setText(BA.ObjectToCharSequence("**Processing**"));
 if (true) break;

case 24:
this.state = 25;
// Sleep(0) yields so the label can redraw, then resumes at state 139.
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 139;
return;

case 25:
// main loop: runs until end of file or abort
this.state = 138;
if (Common.Not(parent._eofile) && Common.Not(parent._abortbol)) {
this.state = 27;
}
if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 39;
if (parent._rasize>0) { 
this.state = 30;
}else {
this.state = 38;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 36;
if (parent._founditmaxtmp<parent._founditat_max) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
parent.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(parent._founditat_max))/(double)_cstrdbl(_clng2str(parent._rasize))*100,(int) (1),(int) (2))+"% of File"));
parent._founditmaxtmp = parent._founditat_max;
 if (true) break;

case 35:
this.state = 36;
parent.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(parent._startg))/(double)_cstrdbl(_clng2str(parent._rasize))*100,(int) (1),(int) (2))+"% of File"));
 if (true) break;

case 36:
this.state = 39;
 if (true) break;

case 38:
this.state = 39;
parent.mostCurrent._busy2.setText(BA.ObjectToCharSequence("**Processing**"));
 if (true) break;

case 39:
this.state = 40;
// Yields for a redraw, then resumes at state 140, which goes on to the search step.
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 140;
return;

case 40:
this.state = 107;
// No match in the current buffer loads the next block. Otherwise, after the first pass, the search
// continues in the same buffer.
if (parent._founditat==-1) { 
this.state = 42;
}else if (Common.Not(parent._nowstart)) {
this.state = 72;
}if (true) break;

case 42:
this.state = 43;
_nextblock();
if (true) break;

case 43:
this.state = 70;
// A block shorter than the search string cannot hold a match, so the run ends.
if (parent._actualbytesread>=parent.mostCurrent._searchstr_tmp.length()) { 
this.state = 45;
}else {
this.state = 69;
}if (true) break;

case 45:
this.state = 46;
if (true) break;

case 46:
this.state = 51;
if ((parent._founditat_max-parent._startg)>=0) { 
this.state = 48;
}else {
this.state = 50;
}if (true) break;

case 48:
this.state = 51;
// Resumes in the new block just past the furthest match so far, relative to that block's start.
// With _founditat_max 1000 and _startg 900 the search starts at index 101. A negative difference
// means the match lies before this block, so it starts at 0.
parent._founditat = (int) (parent._founditat_max-parent._startg+1);
 if (true) break;

case 50:
this.state = 51;
parent._founditat = (int) (0);
 if (true) break;

case 51:
this.state = 52;
// Saves the position so a failed search can restore it before the next block is loaded.
parent._founditat_last = parent._founditat;
parent._founditat = parent._indexof3(parent._bufferreadstr_tmp,parent._searchstr_tmp,parent._founditat);
if (true) break;

case 52:
this.state = 67;
if (parent._founditat==-1) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
parent._founditat = (int) (parent._founditat_last);
_nextblock();
if (true) break;

case 55:
this.state = 66;
if (parent._actualbytesread>=parent.mostCurrent._searchstr_tmp.length()) { 
this.state = 57;
}else {
this.state = 65;
}if (true) break;

case 57:
this.state = 58;
parent._founditat = parent._indexof3(parent._bufferreadstr_tmp,parent._searchstr_tmp,(int) (0));
if (true) break;

case 58:
// stop when the last block has been read and nothing was found
this.state = 63;
// Searching continues only if a full block was read and more of the file lies past it, or a match
// was found. With _buffsize_const 4096, _startg 8192 and _rasize 10000, 8192+4096 is not below
// 10000, so the run ends unless this block holds a match.
if (!((parent._actualbytesread>=parent._buffsize_const && (parent._startg+parent._buffsize_const)<parent._rasize) || parent._founditat>=0)) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 63;
parent._eofile = true;
 if (true) break;

case 63:
this.state = 66;
 if (true) break;

case 65:
this.state = 66;
parent._eofile = true;
 if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
this.state = 70;
 if (true) break;

case 69:
this.state = 70;
parent._eofile = true;
 if (true) break;

case 70:
this.state = 107;
 if (true) break;

case 72:
this.state = 73;
if (true) break;

case 73:
this.state = 106;
// Searches the current buffer again only if at least a full search string fits after the last
// match. Otherwise it moves to the next block.
if (parent.mostCurrent._searchstr_tmp.length()<=parent._actualbytesread-parent._founditat) { 
this.state = 75;
}else {
this.state = 93;
}if (true) break;

case 75:
this.state = 76;
parent._founditat_last = parent._founditat;
// Starts after the end of the previous match, so the same match is never found again and matches
// never overlap.
parent._founditat = parent._indexof3(parent._bufferreadstr_tmp,parent._searchstr_tmp,(int) (parent._founditat+parent.mostCurrent._searchstr_tmp.length()));
if (true) break;

case 76:
this.state = 91;
if (parent._founditat==-1) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 79;
parent._founditat = (int) (parent._founditat_last);
_nextblock();
if (true) break;

case 79:
this.state = 90;
if (parent._actualbytesread>=parent.mostCurrent._searchstr_tmp.length()) { 
this.state = 81;
}else {
this.state = 89;
}if (true) break;

case 81:
this.state = 82;
parent._founditat = parent._indexof3(parent._bufferreadstr_tmp,parent._searchstr_tmp,(int) (0));
if (true) break;

case 82:
this.state = 87;
if (!((parent._actualbytesread>=parent._buffsize_const && (parent._startg+parent._buffsize_const)<parent._rasize) || parent._founditat>=0)) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 87;
parent._eofile = true;
 if (true) break;

case 87:
this.state = 90;
 if (true) break;

case 89:
this.state = 90;
parent._eofile = true;
 if (true) break;

case 90:
this.state = 91;
 if (true) break;

case 91:
this.state = 106;
 if (true) break;

case 93:
this.state = 94;
_nextblock();
if (true) break;

case 94:
this.state = 105;
if (parent._actualbytesread>=parent.mostCurrent._searchstr_tmp.length()) { 
this.state = 96;
}else {
this.state = 104;
}if (true) break;

case 96:
this.state = 97;
parent._founditat = parent._indexof3(parent._bufferreadstr_tmp,parent._searchstr_tmp,(int) (0));
if (true) break;

case 97:
this.state = 102;
if (!((parent._actualbytesread>=parent._buffsize_const && (parent._startg+parent._buffsize_const)<parent._rasize) || parent._founditat>=0)) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 102;
parent._eofile = true;
 if (true) break;

case 102:
this.state = 105;
 if (true) break;

case 104:
this.state = 105;
parent._eofile = true;
 if (true) break;

case 105:
this.state = 106;
 if (true) break;

case 106:
this.state = 107;
 if (true) break;

case 107:
this.state = 132;
// Replaces only when a match exists and the end has not been reached.
if (parent._founditat>-1 && Common.Not(parent._eofile)) {
this.state = 109;
}if (true) break;

case 109:
// a match was found: replace it in the buffer and write the block back
this.state = 110;
parent._replacetextcount = (long) (parent._replacetextcount+1);
parent._bufferreadstr = parent._replacepatternnew(parent._bufferreadstr,parent.mostCurrent._searchstr_tmp,parent.mostCurrent._replacestr_tmp);
_buff3 = _convertstr2bufftmp(parent.mostCurrent._bufferreadstr);
if (true) break;

case 110:
this.state = 131;
// From here any exception jumps to state 130, which stops the loop and shows the error.
this.catchState = 130;
this.state = 112;
if (true) break;

case 112:
this.state = 113;
this.catchState = 130;
// Refreshes the comparison copy from the modified buffer so the next search sees the replaced
// text. With no-case it is upper-cased again to match _searchstr_tmp.
parent.mostCurrent._bufferreadstr_tmp = parent._bufferreadstr;
if (true) break;

case 113:
this.state = 116;
if (parent._nocasebol) { 
this.state = 115;
}if (true) break;

case 115:
this.state = 116;
parent.mostCurrent._bufferreadstr_tmp = parent.mostCurrent._bufferreadstr_tmp.toUpperCase();
 if (true) break;

case 116:
this.state = 117;
// Overwrites the block in place at its file offset _startg, writing as many bytes as the buffer
// string has characters.
parent.mostCurrent._ra.WriteBytes(_buff3,(int) (0),parent.mostCurrent._bufferreadstr.length(),parent._startg);
_datetmp3 = "";
_filenametmp2 = "";
DateTime.setDateFormat("yyyyMMddHHmmss");
_datetmp3 = DateTime.Date(DateTime.getNow());
if (true) break;

case 117:
this.state = 128;
if (parent._opentype<3) { 
this.state = 119;
}else {
this.state = 127;
}if (true) break;

case 119:
this.state = 120;
// The first dot splits the name, so "a.b.c" becomes "a_" + stamp + ".b.c". A name with no dot gets
// the stamp appended.
_dot = parent.mostCurrent._filerealname.indexOf(".");
 if (true) break;

case 120:
this.state = 125;
if (_dot<0) { 
this.state = 122;
}else {
this.state = 124;
}if (true) break;

case 122:
this.state = 125;
_filenametmp2 = parent.mostCurrent._filerealname+"_"+_datetmp3;
 if (true) break;

case 124:
this.state = 125;
_ext1 = "";
_filepart = "";
_filepart = _substringall(parent.mostCurrent._filerealname,(int) (0),_dot);
_ext1 = parent.mostCurrent._filerealname.substring(_dot);
_filenametmp2 = _filepart+"_"+_datetmp3+_ext1;
 if (true) break;

case 125:
this.state = 128;
 if (true) break;

case 127:
this.state = 128;
_filenametmp2 = parent.mostCurrent._filerealname;
 if (true) break;

case 128:
this.state = 131;
_filenametmp2 = parent.mostCurrent._filerealname;
_ctxt = new JavaObject();
_dirext = "";
_ctxt.InitializeContext(parent.processBA);
_dirext = BA.ObjectToString(_ctxt.RunMethod("getExternalFilesDir",new Object[]{(Object)("")}));
parent.mostCurrent._filenamesavedpath = (_dirext+"/"+_filenametmp2);
 if (true) break;

case 130:
this.state = 131;
this.catchState = 0;
parent._eofile = true;
Common.MsgboxAsync(BA.ObjectToCharSequence("Cannot Write to File-"+Common.LastException(parent.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Warning"),parent.processBA);
 if (true) break;

case 131:
this.state = 132;
this.catchState = 0;
if (true) break;

case 132:
this.state = 137;
// Keeps the furthest absolute match offset, block start plus index. Progress text and block
// resumption both read it.
if (parent._founditat_max<=(parent._founditat+parent._startg)) { 
this.state = 134;
}if (true) break;

case 134:
this.state = 137;
parent._founditat_max = (long) ((parent._founditat+parent._startg));
 if (true) break;

case 137:
this.state = 25;
parent._founditat_bol = true;
// Cleared so later passes take the continue-after-match branch instead of restarting at offset 0.
parent._nowstart = false;
 if (true) break;

case 138:
// done: flush, hand the file to SaveAs and report the count
this.state = -1;
// Flushes before reopening the file, so SaveAs reads the written bytes.
parent.mostCurrent._ra.Flush();
parent.mostCurrent._inputst = File.OpenInput(_dirext,_filenametmp2);
_saveas(parent.mostCurrent._inputst,"application/octet-stream",_filenametmp2);
parent._processingbol = false;
parent._abortbol = false;
Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(parent._replacetextcount)+" Changes made"),false);
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (200));
this.state = 141;
return;

case 139:
this.state = 25;
parent._abortbol = false;
parent._abortbol = false;
 if (true) break;

case 140:
this.state = 40;
 if (true) break;

case 141:
this.state = -1;
_enableswipe();
// Hands the replacement count to the caller waiting on this sub.
Common.ReturnFromResumableSub(this, parent._replacetextcount);
return;

default:
 if (true) break;
        }
    }
}
catch (Exception e) {
// catchState 0 means no handler is active, so the exception propagates. Otherwise it is stored for
// LastException and control goes to the handler state.
if (this.catchState == 0)
    throw e;
this.state = this.catchState;
parent.processBA.setLastException(e);
}
}

}
}
}
