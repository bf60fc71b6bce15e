package com.obdador.hexedit;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4j.object.JavaObject;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
public static long _sectorsize = 0L;
public static long _rasize = 0L;
public static int _actualbytesread = 0;
public static boolean _eofile = false;
public static boolean _processingbol = false;
public static long _startg = 0L;
public static String _searchstr_tmp = "";
public static long _searchiter = 0L;
public static long _searchitermax = 0L;
public static int _buffsize_const = 0;
public static String _bufferreadstr = "";
public static String _subbufferreadstr = "";
public static boolean _hex4bitbol = false;
public static int _founditat = 0;
public static long _founditat_max = 0L;
public static long _founditat_last = 0L;
public static long _founditat_tmp = 0L;
public static boolean _founditat_bol = false;
public static boolean _foundonebol = false;
public static long _fourbitoffset = 0L;
public static long _fourbitoffset2 = 0L;
public static long _fourbitoffset3 = 0L;
public static boolean _readhistory = false;
public static String _searchclean = "";
public static String _bufferreadstr_tmps = "";
public static boolean _abortbol = false;
public static long _founditmaxtmp = 0L;
public static boolean _nowstart = false;
public static boolean _nextblockstarted = false;
public LabelWrapper _busy1 = null;
public LabelWrapper _busy2 = null;
public ButtonWrapper _blast = null;
public static Timer _enanav = null;
	 public static BA processBA;
    BA activityBA;
    
    /**
     * Sleep splits this search into steps. Each resume call runs cases from the saved state until
     * it returns, so any value needed after a pause must be kept in a field, not a local.
     */
    public static class ResumableSub_searchfileh extends BA.ResumableSub {
        public ResumableSub_searchfileh(com.obdador.hexedit.main parent, String _searchstr) {
            this.parent = parent;
            this._searchstr = _searchstr;
        }
        com.obdador.hexedit.main parent;
        String _searchstr;
        String _tmpstr = "";
        long _posit = 0L;

        @Override
        @SuppressWarnings("unused")
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;

                    case 0:
                        state = 1;

                        _tmpstr = "";
_posit = 0L;
_processingbol = Common.True;
// give the screen a chance to show the progress
Common.Sleep(mostCurrent.activityBA,this,(int) (20));
state = 159;
return;
case 159:
state = 1;
if (true) break;

case 1:
this.state = 147;
// The search body runs only when _searchiter exceeds _searchitermax. Otherwise control goes
// straight to the display step.
if (_searchiter>_searchitermax) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 13;
// Re-reads the block at _startg once, using a full buffer if the next block was started and one
// sector otherwise. The flag is then cleared.
if (_readhistory && Common.Not(_eofile)) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
if (_nextblockstarted==Common.True) { 
this.state = 9;
}else {
this.state = 11;
}
if (true) break;

case 9:
this.state = 12;
_readfile((int) (0),_buffsize_const,_startg,_buffsize_const);
 if (true) break;

case 11:
this.state = 12;
_readfile((int) (0),(int) (_sectorsize),_startg,(int) (_sectorsize));
 if (true) break;

case 12:
this.state = 13;
_readhistory = Common.False;
 if (true) break;

case 13:
this.state = 14;
_searchstr_tmp = _searchclean;
 if (true) break;

case 14:
this.state = 23;
// A fresh search resets the 4-bit offsets, moves to the start of the file and searches the buffer
// from position 0.
if (_nowstart==Common.True) { 
this.state = 16;
}
if (true) break;

case 16:
this.state = 17;
_fourbitoffset = (long) (0);
_fourbitoffset2 = (long) (0);
_fourbitoffset3 = (long) (0);
_founditat = 0;
// move to the beginning of the file
_bfirst_click();
// Disabled here; it is disabled again when the search ends.
mostCurrent._blast.setEnabled(Common.False);
_nowstart = Common.False;
_founditat = _indexof3(_bufferreadstr_tmps,_searchstr_tmp,(int) (0));
if (true) break;

case 17:
this.state = 22;
if (_founditat>-1) { 
this.state = 19;
}
if (true) break;

case 19:
this.state = 22;
_foundonebol = Common.True;
 if (true) break;

case 22:
this.state = 23;
_founditat_bol = Common.False;
 if (true) break;

case 23:
// A zero _rasize would divide by zero in the percentage, so a fixed text is shown instead.
if (_rasize>0) { 
this.state = 25;
}else {
this.state = 33;
}if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
// Progress follows the furthest match only when it has moved since the last update. Otherwise it
// uses the block start.
if (_founditmaxtmp<_founditat_max) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
// A furthest match at 512 in a file of 2048 shows 25 percent.
mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_founditat_max))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
mostCurrent._busy1.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_founditat_max))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
_founditmaxtmp = _founditat_max;
 if (true) break;

case 30:
this.state = 31;
mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_startg))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
mostCurrent._busy1.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_startg))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
 if (true) break;

case 31:
this.state = 34;
 if (true) break;

case 33:
this.state = 34;
mostCurrent._busy1.setText(BA.ObjectToCharSequence("***Processing***"));
mostCurrent._busy2.setText(BA.ObjectToCharSequence("***Processing***"));
 if (true) break;

case 34:
this.state = 35;
// give the screen a chance to show the progress
Common.Sleep(mostCurrent.activityBA,this,(int) (20));
state = 160;
return;
case 160:
this.state = 35;
_abortbol = Common.False;
if (true) break;

case 35:
this.state = 40;
if (_founditat>-1) { 
this.state = 37;
}
if (true) break;

case 37:
this.state = 40;
_foundonebol = Common.True;
 if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
// search loop: runs until the end of the file, a new match or an abort
this.state = 140;
// The loop runs while the file is not exhausted and no abort is flagged. _founditat_bol forces one
// pass even when a match is already held, so a repeated search moves past the previous hit. It is
// cleared after that first pass.
if (Common.Not(_eofile) && (_founditat==-1 || _founditat_bol) && Common.Not(_abortbol)) { 
this.state = 43;
}
if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
if (_rasize>0) { 
this.state = 46;
}else {
this.state = 54;
}if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
if (_founditmaxtmp<_founditat_max) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
this.state = 52;
mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_founditat_max))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
mostCurrent._busy1.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_founditat_max))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
_founditmaxtmp = _founditat_max;
 if (true) break;

case 51:
this.state = 52;
mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_startg))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
mostCurrent._busy1.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_startg))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
 if (true) break;

case 52:
this.state = 55;
 if (true) break;

case 54:
this.state = 55;
mostCurrent._busy1.setText(BA.ObjectToCharSequence("***Processing***"));
mostCurrent._busy2.setText(BA.ObjectToCharSequence("***Processing***"));
 if (true) break;

case 55:
this.state = 56;
// give the screen a chance to show the progress
Common.Sleep(mostCurrent.activityBA,this,(int) (20));
state = 161;
return;
case 161:
this.state = 56;
_founditat_bol = Common.False;
if (true) break;

case 56:
if (_founditat==-1) { 
this.state = 58;
}else {
this.state = 94;
}if (true) break;

case 58:
this.state = 59;
_nextblock();
if (true) break;

case 59:
// The block must be at least as long as the pattern. In hex mode 3 bytes read give 6 characters,
// enough for a 6-character pattern.
if (Common.Not(_hex4bitbol) && _actualbytesread>=_searchstr_tmp.length() || _hex4bitbol && _actualbytesread*2>=_searchstr_tmp.length()) { 
this.state = 61;
}else {
this.state = 91;
}if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
if (_founditat_max-_startg>=0) { 
this.state = 64;
}else {
this.state = 66;
}if (true) break;

case 64:
this.state = 67;
// Resumes one position past the furthest match recorded so far, counted relative to the new block
// start. For example, a furthest match at 1030 with _startg at 1024 resumes at 7.
_founditat = (int) ((_founditat_max-_startg)+1);
 if (true) break;

case 66:
this.state = 67;
// The furthest match lies before this block, so the whole block is searched.
_founditat = (int) (0);
 if (true) break;

case 67:
this.state = 68;
// Kept so that a failed search can restore _founditat before the next block replaces the buffer.
_founditat_last = _founditat;
_founditat = _indexof3(_bufferreadstr_tmps,_searchstr_tmp,_founditat);
if (true) break;

case 68:
this.state = 73;
if (_founditat>-1) { 
this.state = 70;
}
if (true) break;

case 70:
this.state = 73;
_foundonebol = Common.True;
 if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 89;
if (_founditat==-1) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 77;
_founditat = (int) (_founditat_last);
_nextblock();
if (true) break;

case 77:
if (Common.Not(_hex4bitbol) && _actualbytesread>=_searchstr_tmp.length() || _hex4bitbol && _actualbytesread*2>=_searchstr_tmp.length()) { 
this.state = 79;
}else {
this.state = 87;
}if (true) break;

case 79:
this.state = 80;
_founditat = _indexof3(_bufferreadstr_tmps,_searchstr_tmp,(int) (0));
if (true) break;

case 80:
// no match: end of file unless a full block was read and more data follows
this.state = 85;
if (_founditat>-1) { 
this.state = 82;
}else if (_actualbytesread<_buffsize_const || _startg+_buffsize_const>=_rasize) {
this.state = 84;
}if (true) break;

case 82:
this.state = 85;
_foundonebol = Common.True;
 if (true) break;

case 84:
this.state = 85;
_eofile = Common.True;
 if (true) break;

case 85:
this.state = 88;
 if (true) break;

case 87:
this.state = 88;
_eofile = Common.True;
 if (true) break;

case 88:
this.state = 89;
 if (true) break;

case 89:
this.state = 92;
 if (true) break;

case 91:
this.state = 92;
_eofile = Common.True;
 if (true) break;

case 92:
this.state = 139;
 if (true) break;

case 94:
this.state = 95;
if (true) break;

case 95:
// does the rest of the block still hold enough data for another match?
if (Common.Not(_hex4bitbol) && _searchstr_tmp.length()<=_actualbytesread-_founditat || _hex4bitbol && _searchstr_tmp.length()<=_actualbytesread*2-(_founditat*2+_fourbitoffset+_searchstr_tmp.length())) { 
this.state = 97;
}else {
this.state = 125;
}if (true) break;

case 97:
this.state = 98;
_founditat_last = _founditat;
if (true) break;

case 98:
if (_hex4bitbol==Common.True) { 
this.state = 100;
}else {
this.state = 102;
}if (true) break;

case 100:
this.state = 103;
// Searches again just past the current match in hex mode. A match at byte 10 with offset 0 and a
// 4-character pattern resumes at character 24.
_founditat = _indexof3(_bufferreadstr_tmps,_searchstr_tmp,(int) (_founditat*2+_fourbitoffset+_searchstr_tmp.length()));
 if (true) break;

case 102:
this.state = 103;
// Skipping the whole pattern length means overlapping matches are never reported.
_founditat = _indexof3(_bufferreadstr_tmps,_searchstr_tmp,_founditat+_searchstr_tmp.length());
 if (true) break;

case 103:
this.state = 108;
if (_founditat>-1) { 
this.state = 105;
}else if (_actualbytesread<_buffsize_const || _startg+_buffsize_const>=_rasize) {
this.state = 107;
}if (true) break;

case 105:
this.state = 108;
_foundonebol = Common.True;
 if (true) break;

case 107:
this.state = 108;
_eofile = Common.True;
 if (true) break;

case 108:
this.state = 123;
if (_founditat==-1) { 
this.state = 110;
}if (true) break;

case 110:
this.state = 111;
_founditat = (int) (_founditat_last);
_nextblock();
if (true) break;

case 111:
if (Common.Not(_hex4bitbol) && _actualbytesread>=_searchstr_tmp.length() || _hex4bitbol && _actualbytesread*2>=_searchstr_tmp.length()) { 
this.state = 113;
}else {
this.state = 121;
}if (true) break;

case 113:
this.state = 114;
_founditat = _indexof3(_bufferreadstr_tmps,_searchstr_tmp,(int) (0));
if (true) break;

case 114:
this.state = 119;
if (_founditat>-1) { 
this.state = 116;
}else if (_actualbytesread<_buffsize_const || _startg+_buffsize_const>=_rasize) {
this.state = 118;
}if (true) break;

case 116:
this.state = 119;
_foundonebol = Common.True;
 if (true) break;

case 118:
this.state = 119;
_eofile = Common.True;
 if (true) break;

case 119:
this.state = 122;
 if (true) break;

case 121:
this.state = 122;
_eofile = Common.True;
 if (true) break;

case 122:
this.state = 123;
 if (true) break;

case 123:
this.state = 138;
 if (true) break;

case 125:
this.state = 126;
_nextblock();
if (true) break;

case 126:
if (Common.Not(_hex4bitbol) && _actualbytesread>=_searchstr_tmp.length() || _hex4bitbol && _actualbytesread*2>=_searchstr_tmp.length()) { 
this.state = 128;
}else {
this.state = 136;
}if (true) break;

case 128:
this.state = 129;
_founditat = _indexof3(_bufferreadstr_tmps,_searchstr_tmp,(int) (0));
if (true) break;

case 129:
this.state = 134;
if (_founditat>-1) { 
this.state = 131;
}else if (_actualbytesread<_buffsize_const || _startg+_buffsize_const>=_rasize) {
this.state = 133;
}if (true) break;

case 131:
this.state = 134;
_foundonebol = Common.True;
 if (true) break;

case 133:
this.state = 134;
_eofile = Common.True;
 if (true) break;

case 134:
this.state = 137;
 if (true) break;

case 136:
this.state = 137;
_eofile = Common.True;
 if (true) break;

case 137:
this.state = 138;
 if (true) break;

case 138:
this.state = 139;
 if (true) break;

case 139:
this.state = 41;
 if (true) break;

case 140:
this.state = 141;
_abortbol = Common.False;
if (true) break;

case 141:
this.state = 146;
// Only ever raises the furthest absolute match position. The progress text uses it in preference
// to _startg once it has moved ahead.
if (_founditat_max<=_founditat+_startg) { 
this.state = 143;
}if (true) break;

case 143:
this.state = 146;
_founditat_max = _founditat+_startg;
 if (true) break;

case 146:
this.state = 147;
// Makes the next call continue past the match that ended this one.
_founditat_bol = Common.True;
 if (true) break;

case 147:
// The end-of-search message appears only at end of file with _searchiter past _searchitermax. In
// every other case the current block is redrawn.
if (_eofile && _searchiter>_searchitermax) { 
this.state = 151;
}else {
this.state = 149;
}if (true) break;

case 149:
this.state = 158;
_calcstartendsect(_bufferreadstr);
_poparrdisp(_hexfall(_subbufferreadstr));
 if (true) break;

case 151:
this.state = 152;
if (true) break;

case 152:
// The message depends on whether any match was found during the whole search, not just this call.
if (_foundonebol==Common.True) { 
this.state = 154;
}else {
this.state = 156;
}if (true) break;

case 154:
this.state = 157;
Common.MsgboxAsync(BA.ObjectToCharSequence("No more matches found"),BA.ObjectToCharSequence("Info"),processBA);
// Navigation is re-enabled only when at least one match exists.
_enanav.setEnabled(Common.True);
 if (true) break;

case 156:
this.state = 157;
Common.MsgboxAsync(BA.ObjectToCharSequence("No matches found"),BA.ObjectToCharSequence("Info"),processBA);
 if (true) break;

case 157:
this.state = 158;
mostCurrent._blast.setEnabled(Common.False);
// The caller receives -1 once the file is exhausted.
_founditat_tmp = (long) (-1);
 if (true) break;

case 158:
this.state = -1;
// The busy flag is cleared before the final pause, and swipe is enabled only after it.
_processingbol = Common.False;
Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 162;
return;
case 162:
this.state = -1;
_enableswipe();
Common.ReturnFromResumableSub(this,(Object)(_founditat_tmp));
return;

default:
 if (true) break;

            }
        }
    }
}
/**
 * Its fields carry values across the pauses of the search-and-replace steps, as in the search
 * variant.
 */
public static class ResumableSub_searchfilehreplace extends BA.ResumableSub {
    public ResumableSub_searchfilehreplace(com.obdador.hexedit.main parent, String _searchstr,String _replacestr) {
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
}
}
