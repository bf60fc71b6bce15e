package com.obdador.hexedit;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;
import java.util.Arrays;

/**
 * Activity for the hex editor. Most editing and search state sits in static fields shared by every
 * instance, while view wrappers are instance fields reached through mostCurrent.
 */
public class main extends Activity implements B4AActivity {
public static boolean _abortb2bol;
public static boolean _abortbol;
public static int _actualbytesread;
public static boolean _advsearch_bol;
public static String _bufferreadstr = "";
public static String _bufferreadstr_tmp = "";
public static String _bufferreadstr_tmps = "";
public static String _bufferreadstrh = "";
public static String _bufferreadstrs = "";
public static int _buffsize_const;
public static String _datetmp = "";
public static boolean _dispchangeall;
public static boolean _dispchangeall2;
public static boolean _dispchangeall3;
public static int _disph_ind;
public static int _dispk_ind;
public static String[] _dispold;
public static boolean _dontchangeall;
public static boolean _dontfire;
public static boolean _dontrepeat;
public static long _endofsect;
public static boolean _eofile;
public static boolean _failedw;
public static String _filename = "";
public static String _filenamepath = "";
public static String _filenamesavedpath = "";
public static boolean _fileopen;
public static String _filepathstr = "";
public static String _filerealname = "";
public static int _founditat;
public static boolean _founditat_bol;
public static long _founditat_last;
public static long _founditat_max;
public static long _founditat_tmp;
public static long _founditmaxtmp;
public static boolean _foundonebol;
public static String _foundv = "";
public static long _fourbitoffset;
public static long _fourbitoffset2;
public static long _fourbitoffset3;
public static int _globaldispind;
public static boolean _hex4bitbol;
public static boolean _hex4bitbol0;
public static boolean _hex8bitshift;
public static String[] _hextextold;
public static double _highlightlength;
public static int _holdtag;
public static String _holdtext = "";
public static int _ignorecount;
public static int _ignoreoffset;
public static int[] _ignoreqm;
public static String _key_data = "";
public static String _mask_data = "";
public static String _mask_key = "";
public static String _masterkey_data = "";
public static String _masterkey_datas = "";
public static int _masterxend;
public static boolean _navbol;
public static boolean _nextblockstarted;
public static boolean _nextbol;
public static boolean _nocasebol;
public static boolean _noprocess;
public static boolean _nowstart;
public static boolean _offsetbol;
public static int _opentype;
public static String _positev = "";
public static int _posithex;
public static long _positstring;
public static String _positsv = "";
public static boolean _prevbol;
public static boolean _processingbol;
/**
 * This starts as true, but _globals sets it to false, so it only stays true until _globals runs.
 */
public static boolean _proversionbol = true;
public static long _rasize;
public static boolean _readhistory;
public static boolean _regbol;
public static long _replacehexcount;
public static String _replacestr_tmp = "";
public static long _replacetextcount;
public static int _repnewmax;
public static int _repoldmax;
public static int _s_keylen;
public static byte[] _sa;
public static boolean _saveable;
public static String _searchclean = "";
public static String _searchhg = "";
public static long _searchiter;
public static long _searchitermax;
public static boolean _searchonh;
public static boolean _searchont;
public static String _searchstr_tmp = "";
public static long _searchstringlenmax;
public static String _searchtg = "";
public static long _sectorsize;
public static boolean _silentbol;
public static long _startg;
public static long _startnew;
public static long _startofsect;
public static String _subbufferreadstr = "";
public static boolean _swapablebol;
public static int _touchcounter;
public static int _touchendpos;
public static boolean _touchleft;
public static int _touchpos;
public static boolean _touchstart;
public static int _touchstartpos;
public static boolean _updateeditbol;
public static boolean _wildrepbol;
public static boolean _writeable;
public static boolean _writtenbol;
public static int _xf_global;
/**
 * This is the instance whose view fields _globals and the other static methods write to. It must
 * be set before _globals is called, or the first assignment throws a NullPointerException.
 */
public static main mostCurrent;
public PanelWrapper _panel1 = null;
public PanelWrapper _panel2 = null;
public PanelWrapper _panel3 = null;
public PanelWrapper _panel4 = null;
public PanelWrapper _panel5 = null;
public PanelWrapper _panel6 = null;
public ScrollViewWrapper _scroll1 = null;
public ImageViewWrapper _saveg = null;
public ImageViewWrapper _savegd = null;
public ImageViewWrapper _searchg = null;
public ImageViewWrapper _searchgd = null;
public ImageViewWrapper _undog = null;
public ImageViewWrapper _undogd = null;
public ImageViewWrapper _abortg = null;
public ImageViewWrapper _abortgd = null;
public LabelWrapper _busy1 = null;
public LabelWrapper _busy2 = null;
public ButtonWrapper _dummybutton = null;
public ButtonWrapper _searchtextb = null;
public EditTextWrapper _searchtextt = null;
public ButtonWrapper _replacetextb = null;
public EditTextWrapper _replacetextt = null;
public ButtonWrapper _searchhexb = null;
public EditTextWrapper _searchhext = null;
public ButtonWrapper _replacehexb = null;
public EditTextWrapper _replacehext = null;
public IME _hk = null;

/**
 * Returns the static processBA field of the class named by getObject(). The class is looked up
 * from its name at run time.
 */
public static Object _getba() throws Exception{
JavaObject _jo = new JavaObject();
// strip the leading "class " from the class name
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
return _jo.GetField("processBA");
}
/**
 * Returns the value of one named column from the first row a content query gives for the URI. It
 * returns "NA" for a blank or whitespace-only URI, and "" when there are no rows or no column
 * matches. A null URI string throws on trim.
 */
public static String _getfileinfobyindex(String _column, String _uristr) throws Exception{
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
ContentResolverWrapper.UriWrapper _uri = new ContentResolverWrapper.UriWrapper();
ContentResolverWrapper _cr = new ContentResolverWrapper();
String _ret = "";
_cr.Initialize("");
// The cursor is only created and closed inside this branch, so the "NA" path never touches the
// content resolver.
if (!_uristr.trim().equals("")) {
int _i = 0;
if (_uristr.startsWith("content://media/")) {
// media uris end in the row id
String _id = _uristr.substring(_uristr.lastIndexOf("/") + 1);
_uri.Parse(_uristr);
// Media URIs are narrowed to the single row whose _id equals the last path segment. For example,
// ".../media/external/files/42" is queried with the argument "42".
_cursor = _cr.Query(_uri, (String[]) Common.Null, "_id = ?", new String[]{_id},
        BA.ObjectToString(Common.Null));
_cursor.setPosition(0);
if (_cursor.getRowCount() != 0) {
// The inclusive bound means a cursor with zero columns runs no iterations and leaves the result as
// "".
final int limit = _cursor.getColumnCount() - 1;
for (; _i <= limit; _i++) {
// Names are matched exactly and case-sensitively. The first matching column wins, and null names
// are skipped.
if (_cursor.GetColumnName(_i) != null && _cursor.GetColumnName(_i).equals(_column)) {
_ret = _cursor.GetString2(_i);
break;
}
}
}
} else {
_uri.Parse(_uristr);
// Other URIs are queried with no projection or selection, so only the first returned row is read.
_cursor = _cr.Query(_uri, (String[]) Common.Null, BA.ObjectToString(Common.Null),
        (String[]) Common.Null, BA.ObjectToString(Common.Null));
_cursor.setPosition(0);
if (_cursor.getRowCount() != 0) {
final int limit = _cursor.getColumnCount() - 1;
for (; _i <= limit; _i++) {
if (_cursor.GetColumnName(_i) != null && _cursor.GetColumnName(_i).equals(_column)) {
_ret = _cursor.GetString2(_i);
break;
}
}
}
}
_cursor.Close();
return _ret;
}
return "NA";
}
/**
 * Resets every view wrapper on mostCurrent and every static field to its starting value. Calling
 * it again discards all open-file, search and undo state.
 */
public static String _globals() throws Exception{
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._panel3 = new PanelWrapper();
mostCurrent._panel4 = new PanelWrapper();
mostCurrent._panel5 = new PanelWrapper();
mostCurrent._panel6 = new PanelWrapper();
mostCurrent._scroll1 = new ScrollViewWrapper();
mostCurrent._saveg = new ImageViewWrapper();
mostCurrent._savegd = new ImageViewWrapper();
mostCurrent._searchg = new ImageViewWrapper();
mostCurrent._searchgd = new ImageViewWrapper();
mostCurrent._undog = new ImageViewWrapper();
mostCurrent._undogd = new ImageViewWrapper();
mostCurrent._abortg = new ImageViewWrapper();
mostCurrent._abortgd = new ImageViewWrapper();
mostCurrent._busy1 = new LabelWrapper();
mostCurrent._busy2 = new LabelWrapper();
mostCurrent._dummybutton = new ButtonWrapper();
mostCurrent._searchtextb = new ButtonWrapper();
mostCurrent._searchtextt = new EditTextWrapper();
mostCurrent._replacetextb = new ButtonWrapper();
mostCurrent._replacetextt = new EditTextWrapper();
mostCurrent._searchhexb = new ButtonWrapper();
mostCurrent._searchhext = new EditTextWrapper();
mostCurrent._replacehexb = new ButtonWrapper();
mostCurrent._replacehext = new EditTextWrapper();
mostCurrent._offsetstart = new EditTextWrapper();
mostCurrent._abortb2 = new ButtonWrapper();
mostCurrent._filet = new LabelWrapper();
mostCurrent._positl = new LabelWrapper();
mostCurrent._positl2 = new LabelWrapper();
mostCurrent._positl3 = new LabelWrapper();
mostCurrent._positl4 = new LabelWrapper();
mostCurrent._foundl = new LabelWrapper();
mostCurrent._applyb = new ButtonWrapper();
mostCurrent._abortb = new ButtonWrapper();
mostCurrent._copyrl = new LabelWrapper();
mostCurrent._bfirst = new ButtonWrapper();
mostCurrent._bnext = new ButtonWrapper();
mostCurrent._bprev = new ButtonWrapper();
mostCurrent._blast = new ButtonWrapper();
_dontchangeall = false;
mostCurrent._regnamet = new EditTextWrapper();
mostCurrent._regkeyt = new EditTextWrapper();
mostCurrent._regb = new ButtonWrapper();
mostCurrent._regbh = new ButtonWrapper();
mostCurrent._dispchars = new ImageViewWrapper[17];
{
int d0 = mostCurrent._dispchars.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._dispchars[i0] = new ImageViewWrapper();
}
}
mostCurrent._dispk = new ImageViewWrapper[18];
{
int d0 = mostCurrent._dispk.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._dispk[i0] = new ImageViewWrapper();
}
}
mostCurrent._disph = new ImageViewWrapper[257];
{
int d0 = mostCurrent._disph.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._disph[i0] = new ImageViewWrapper();
}
}
mostCurrent._dispb = new ImageViewWrapper[257];
{
int d0 = mostCurrent._dispb.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._dispb[i0] = new ImageViewWrapper();
}
}
mostCurrent._dispc = new ImageViewWrapper[257];
{
int d0 = mostCurrent._dispc.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._dispc[i0] = new ImageViewWrapper();
}
}
mostCurrent._hextext = new EditTextWrapper[257];
{
int d0 = mostCurrent._hextext.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._hextext[i0] = new EditTextWrapper();
}
}
mostCurrent._disp = new EditTextWrapper[129];
{
int d0 = mostCurrent._disp.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._disp[i0] = new EditTextWrapper();
}
}
_hextextold = new String[257];
// Filled with "" so later comparisons against old text never meet null.
Arrays.fill(_hextextold,"");
_dispold = new String[129];
Arrays.fill(_dispold,"");
mostCurrent._ra = new RandomAccessFile();
mostCurrent._rareg = new RandomAccessFile();
mostCurrent._fd1 = new clsexplorer();
mostCurrent._cdbl = new ColorDrawable();
mostCurrent._cdbl2 = new ColorDrawable();
mostCurrent._cdbl3 = new ColorDrawable();
mostCurrent._cdbl4 = new ColorDrawable();
mostCurrent._cdbl5 = new ColorDrawable();
mostCurrent._cdbl6 = new ColorDrawable();
mostCurrent._cdbl7 = new ColorDrawable();
mostCurrent._cdbl8 = new ColorDrawable();
mostCurrent._cdbl9 = new ColorDrawable();
mostCurrent._cdbl10 = new ColorDrawable();
mostCurrent._cdbl7a = new ColorDrawable();
mostCurrent._cdbl8a = new ColorDrawable();
mostCurrent._cdbl9a = new ColorDrawable();
mostCurrent._cdbl10a = new ColorDrawable();
mostCurrent._cdbl11 = new ColorDrawable();
mostCurrent._cdbl12 = new ColorDrawable();
mostCurrent._cdbl13 = new ColorDrawable();
_filename = "";
_filenamepath = "";
_filepathstr = "";
_filenamesavedpath = "";
_sa = new byte[1024];
_startg = 0L;
_actualbytesread = 0;
_fileopen = false;
_holdtext = "";
_writtenbol = false;
_nowstart = false;
_bufferreadstr = "";
_bufferreadstrh = "";
_founditat = 0;
_positstring = 0L;
_posithex = 0;
_eofile = false;
_searchont = false;
_searchonh = false;
_searchtg = "";
_searchhg = "";
_dontrepeat = false;
mostCurrent._nocasecb = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._wildchkbox = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._fourbitchkbox = new CompoundButtonWrapper.CheckBoxWrapper();
_nocasebol = false;
_founditat_bol = false;
_foundv = "";
_positsv = "";
_positev = "";
_founditat_max = 0L;
_founditat_tmp = 0L;
_bufferreadstr_tmp = "";
_bufferreadstr_tmps = "";
_bufferreadstrs = "";
_buffsize_const = 0;
_rasize = 0L;
_startofsect = 0L;
_endofsect = 0L;
_subbufferreadstr = "";
_sectorsize = 0L;
_searchstr_tmp = "";
_replacestr_tmp = "";
_founditat_last = 0L;
_searchiter = 0L;
_searchitermax = 0L;
// Every slot is pre-built so elements of the search array are never null.
mostCurrent._searcharr = new _searchtype[9000];
{
int d0 = mostCurrent._searcharr.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._searcharr[i0] = new _searchtype();
}
}
_startnew = 0L;
_searchstringlenmax = 0L;
_holdtag = 0;
_failedw = false;
_advsearch_bol = false;
mostCurrent._vsindx = new _sindx1type();
// _hexdtohexs_setignore stores from index 1 upward and leaves index 0 unused, so at most 99
// positions fit before an index error.
_ignoreqm = new int[100];
_searchclean = "";
_highlightlength = 0.0;
mostCurrent._repnew = new _reptype[100];
{
int d0 = mostCurrent._repnew.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._repnew[i0] = new _reptype();
}
}
_repnewmax = 0;
mostCurrent._repold = new _reptype[100];
{
int d0 = mostCurrent._repold.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._repold[i0] = new _reptype();
}
}
_repoldmax = 0;
_key_data = "";
_mask_key = "";
_mask_data = "";
_masterkey_data = "";
_masterkey_datas = "";
_s_keylen = 0;
_regbol = false;
_datetmp = "";
_silentbol = false;
mostCurrent._regnamel = new LabelWrapper();
mostCurrent._regkeyl = new LabelWrapper();
_readhistory = false;
_nextblockstarted = false;
_dispchangeall = false;
_dispchangeall2 = false;
_dispchangeall3 = false;
_xf_global = 0;
mostCurrent._gbutt = new ButtonWrapper();
_writeable = false;
_wildrepbol = false;
mostCurrent._hk = new IME();
_ignorecount = 0;
_ignoreoffset = 0;
_navbol = false;
_replacetextcount = 0L;
_replacehexcount = 0L;
_updateeditbol = false;
_abortb2bol = false;
_noprocess = false;
_hex4bitbol = false;
_hex4bitbol0 = false;
_fourbitoffset = 0L;
_fourbitoffset2 = 0L;
_fourbitoffset3 = 0L;
_proversionbol = false;
_hex8bitshift = false;
_founditmaxtmp = 0L;
_abortbol = false;
_masterxend = 0;
_dontfire = false;
_offsetbol = false;
_disph_ind = 0;
_dispk_ind = 0;
_foundonebol = false;
mostCurrent._hscroll1 = new HorizontalScrollViewWrapper();
_touchcounter = 0;
_touchpos = 0;
_touchstartpos = 0;
_touchendpos = 0;
_touchstart = false;
_touchleft = false;
_prevbol = false;
_nextbol = false;
_processingbol = false;
_globaldispind = 0;
_swapablebol = false;
mostCurrent._inputst = new File.InputStreamWrapper();
mostCurrent._outputst = new File.OutputStreamWrapper();
_filerealname = "";
_opentype = 0;
_saveable = false;
return "";
}
/**
 * Turns a string of hex digit pairs into one char per pair, each pair going through _hextodec. An
 * empty or one-character input gives "".
 */
public static String  _hexdtohexs(String _hexd) throws Exception{
String _o = "";
double _x = Common.Floor(_hexd.length()/2.0);
// drop a trailing odd nibble
if ((_x*2 != _hexd.length()) && _hexd.length()>2) {
_hexd = _substringall(_hexd,0,_hexd.length()-1);
}
if (_hexd.length()>1) {
final int limit = _hexd.length()-2;
// The loop stops at length-2, so only complete pairs are read. A length of 5 becomes 4 after the
// trim, giving i = 0 and 2 and two chars.
for (int _i = 0;_i <= limit;_i += 2) {
_o = _o+BA.ObjectToString(Common.Chr(_hextodec(_substringall(_hexd,_i,2))));
}
}
return _o;
}
/**
 * Same pairing as _hexdtohexs, but any value outside printable ASCII (32 to 126) is replaced. An
 * odd trailing digit is ignored: with a length of 5 the limit is 3, so only two chars come out.
 */
public static String  _hexdtohexs_fordisp(String _hexd) throws Exception{
String _o = "";
int _dd = 0;
final int limit = _hexd.length()-2;
for (int _i = 0;_i <= limit;_i += 2) {
_dd = _hextodec(_substringall(_hexd,_i,2));
// non-printable bytes are shown as a pilcrow
if (Common.Not(_dd>=32 && _dd<=126)) {
_dd = 182;
}
_o = _o+BA.ObjectToString(Common.Chr(_dd));
}
return _o;
}
/**
 * Keeps every decoded value, control codes included, so the result is meant for data rather than
 * for screen text.
 */
public static String  _hexdtohexs_notfordisp(String _hexd) throws Exception{
String _o = "";
final int limit = _hexd.length()-2;
for (int _i = 0;_i <= limit;_i += 2) {
_o = _o+BA.ObjectToString(Common.Chr(_hextodec(_substringall(_hexd,_i,2))));
}
return _o;
}
/**
 * Decodes hex pairs while keeping "?" wildcards as single chars, and records where a decoded byte
 * is itself "?". In 4-bit mode the input is returned unchanged, and an empty input gives "".
 */
public static String  _hexdtohexs_setignore(String _asciiinput) throws Exception{
String _o = "";
int _n1 = 0;
int _n2 = 0;
String _val = "";
String _nw1 = "";
String _nw2 = "";
if (_asciiinput.length()>0) {
// Only uppercase 0-9 and A-F count as hex digits here. A pair containing anything else is dropped
// whole, and an unpaired last character is dropped too.
if (Common.Not(_hex4bitbol)) {
for (int _i = 0;_i < _asciiinput.length();_i++) {
_nw1 = _substringall(_asciiinput,_i,1);
_n1 = Common.Asc(BA.ObjectToChar(_nw1));
// a literal "?" is a wildcard and is kept as is
if (_n1 == 63) {
_o = _o+"?";
} else if (_i < _asciiinput.length()-1) {
int _next = _i+1;
_nw2 = _substringall(_asciiinput,_next,1);
_n2 = Common.Asc(BA.ObjectToChar(_nw2));
if (((_n1>=48 && _n1<=57) || (_n1>=65 && _n1<=70))
        && ((_n2>=48 && _n2<=57) || (_n2>=65 && _n2<=70))) {
_val = BA.ObjectToString(Common.Chr(_hextodec(_nw1+_nw2)));
// remember where a real "?" byte sits so it is not treated as a wildcard
if (_val.equals("?")) {
// _ignorecount is never reset here, so callers must clear it between searches. Counts keep growing
// across calls.
_ignorecount = _ignorecount+1;
// The stored position is 1-based from _ignoreoffset. With an offset of 0, a pair starting at input
// index 4 is stored as 3.
_ignoreqm[_ignorecount] = (int) (_ignoreoffset+Common.Floor(_i/2.0)+1.0);
}
_o = _o+_val;
}
// Skips the second character of the pair whether or not it decoded, while a "?" advances by one
// character only.
_i = _next;
}
}
return _o;
}
return _asciiinput;
}
return "";
}
/**
 * Formats an int as at least two uppercase hex digits, such as 10 giving "0A" and 255 giving "FF".
 * Only single digits are padded, so 256 gives "100".
 */
public static String  _hexf(int _dd) throws Exception{
String _s = Bit.ToHexString(_dd);
if (_s.length()==1) {
_s = "0"+_s;
}
return _s.toUpperCase();
}
}
