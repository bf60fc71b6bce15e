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

public class main extends Activity implements B4AActivity {
    public static boolean _abortbol;
    public static int _actualbytesread;
    public static String _bufferreadstr = "";
    public static String _bufferreadstr_tmp = "";
    public static String _bufferreadstr_tmps = "";
    public static String _bufferreadstrs = "";
    public static int _buffsize_const;
    public static boolean _eofile;
    public static String _filenamesavedpath = "";
    public static String _filerealname = "";
    public static int _founditat;
    public static boolean _founditat_bol;
    public static long _founditat_last;
    public static long _founditat_max;
    public static long _founditmaxtmp;
    public static long _fourbitoffset;
    public static long _fourbitoffset2;
    public static long _fourbitoffset3;
    public static boolean _hex4bitbol;
    public static boolean _nowstart;
    public static int _opentype;
    public static boolean _processingbol;
    public static long _rasize;
    public static long _replacehexcount;
    public static String _replacestr_tmp = "";
    public static long _replacetextcount;
    public static int _repnewmax;
    public static String _searchclean = "";
    public static String _searchstr_tmp = "";
    public static long _startg;
    public static boolean _wildrepbol;
    public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
    public LabelWrapper _busy2 = null;
    public RandomAccessFile _ra = null;
    public File.InputStreamWrapper _inputst = null;

    /**
     * Resumable search-and-replace over the open file: walks the file block by block,
     * replaces every match of the search pattern, writes the changed block back and
     * finally offers the result for saving.
     */
    public static class ResumableSub_searchfilehreplace extends BA.ResumableSub {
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
        String _replacestr;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // The outer loop re-enters the state machine after a caught exception. While
            // catchState is non-zero, an exception jumps to that state instead of leaving resume.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _tmpstr = "";
                                _posit = 0L;
                                _buff3 = new byte[0];
                                main._processingbol = true;
                                // The search works on a copy of the cleaned pattern. The main loop
                                // compares the block length against this copy's length, so it must
                                // be set before any block is read.
                                main._searchstr_tmp = main._searchclean;
                                main._repnewmax = 0;
                                continue;
                            case 1:
                                state = 12;
                                // In wildcard mode the replacement is prepared by _reparr.
                                // Otherwise _replacestr_tmp is set here, used as given in 4-bit
                                // hex mode and passed through _hexdtohexs otherwise.
                                if (main._wildrepbol) {
                                    state = 3;
                                } else {
                                    state = 5;
                                }
                                continue;
                            case 3:
                                state = 12;
                                main._reparr(_replacestr);
                                continue;
                            case 5:
                                state = 6;
                                continue;
                            case 6:
                                state = 11;
                                if (main._hex4bitbol) {
                                    state = 8;
                                } else {
                                    state = 10;
                                }
                                continue;
                            case 8:
                                state = 11;
                                main._replacestr_tmp = _replacestr;
                                continue;
                            case 10:
                                state = 11;
                                main._replacestr_tmp = main._hexdtohexs(_replacestr);
                                continue;
                            case 11:
                                state = 12;
                                continue;
                            case 12:
                                state = 15;
                                // First run only. If this block has a match, state 42 skips the
                                // "find next" branch so that this first match is replaced as
                                // found.
                                if (main._nowstart) {
                                    state = 14;
                                }
                                continue;
                            case 14:
                                // first run: load the first block and look for the first match
                                state = 15;
                                main._fourbitoffset = 0L;
                                main._fourbitoffset2 = 0L;
                                main._fourbitoffset3 = 0L;
                                main._founditat = 0;
                                main._bfirst_click();
                                main._founditat = main._indexof3(main._bufferreadstr_tmps, main._searchstr_tmp, 0);
                                main._founditat_bol = false;
                                continue;
                            case 15:
                                state = 26;
                                if (main._rasize > 0L) {
                                    state = 17;
                                } else {
                                    state = 25;
                                }
                                continue;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = 23;
                                // This progress check runs before the main loop. The figure is the
                                // highest match offset seen so far as a share of the file size,
                                // falling back to the block start _startg once that offset stops
                                // growing. For example, 512 of 2048 bytes shows 25%.
                                if (main._founditmaxtmp < main._founditat_max) {
                                    state = 20;
                                } else {
                                    state = 22;
                                }
                                continue;
                            case 20:
                                state = 23;
                                main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "
                                        + main._numberformatnew(main._cstrdbl(main._clng2str(main._founditat_max))
                                        / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                                main._founditmaxtmp = main._founditat_max;
                                continue;
                            case 22:
                                state = 23;
                                main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "
                                        + main._numberformatnew(main._cstrdbl(main._clng2str(main._startg))
                                        / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                                continue;
                            case 23:
                                state = 26;
                                continue;
                            case 25:
                                state = 26;
                                // An empty or zero-size file gives no percentage, so a fixed busy
                                // text is shown instead.
                                main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("**Processing**"));
                                continue;
                            case 26:
                                state = 27;
                                // Sleep(0) yields to the message queue so the label can repaint
                                // and an abort tap can be handled before work continues.
                                Common.Sleep(main.mostCurrent.activityBA, this, 0);
                                state = 152;
                                return;
                            case 27:
                                // main loop: runs until the end of the file or until aborted
                                state = 151;
                                // _eofile is set whenever no further block can hold the pattern or
                                // a write fails. Either case, or an abort, leads to the final
                                // state 151.
                                if (Common.Not(main._eofile) && Common.Not(main._abortbol)) {
                                    state = 29;
                                }
                                continue;
                            case 29:
                                state = 30;
                                continue;
                            case 30:
                                state = 41;
                                if (main._rasize > 0L) {
                                    state = 32;
                                } else {
                                    state = 40;
                                }
                                continue;
                            case 32:
                                state = 33;
                                continue;
                            case 33:
                                state = 38;
                                if (main._founditmaxtmp < main._founditat_max) {
                                    state = 35;
                                } else {
                                    state = 37;
                                }
                                continue;
                            case 35:
                                state = 38;
                                main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "
                                        + main._numberformatnew(main._cstrdbl(main._clng2str(main._founditat_max))
                                        / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                                main._founditmaxtmp = main._founditat_max;
                                continue;
                            case 37:
                                state = 38;
                                main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "
                                        + main._numberformatnew(main._cstrdbl(main._clng2str(main._startg))
                                        / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                                continue;
                            case 38:
                                state = 41;
                                continue;
                            case 40:
                                state = 41;
                                main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("**Processing**"));
                                continue;
                            case 41:
                                state = 42;
                                // Yields once per iteration so the busy label updates and
                                // _abortbol can change between blocks.
                                Common.Sleep(main.mostCurrent.activityBA, this, 0);
                                state = 153;
                                return;
                            case 42:
                                state = 114;
                                // -1 means the current block had no match. Otherwise, after the
                                // first run, the search continues past the last match.
                                if (main._founditat == -1) {
                                    state = 44;
                                } else if (Common.Not(main._nowstart)) {
                                    state = 74;
                                }
                                continue;
                            case 44:
                                // no match in this block: move on to the next one
                                state = 45;
                                main._nextblock();
                                continue;
                            case 45:
                                state = 72;
                                // In 4-bit hex mode each byte is two characters of the search
                                // string, so the byte count is doubled before comparing. For
                                // example, 3 bytes give 6 characters, too few for an 8-character
                                // pattern. A block shorter than the pattern cannot hold a match,
                                // so it ends the file.
                                if (Common.Not(main._hex4bitbol) && main._actualbytesread >= main._searchstr_tmp.length()
                                        || main._hex4bitbol && main._actualbytesread * 2 >= main._searchstr_tmp.length()) {
                                    state = 47;
                                } else {
                                    state = 71;
                                }
                                continue;
                            case 47:
                                state = 48;
                                continue;
                            case 48:
                                state = 53;
                                // If the highest match found so far lies inside this block, the
                                // search starts one position after it. This keeps an earlier match
                                // from being found again. For example, with _startg 4096 and
                                // _founditat_max 4100 the search starts at 5. A negative
                                // difference means that match was in an earlier block, so the
                                // search starts at 0.
                                if (main._founditat_max - main._startg >= 0L) {
                                    state = 50;
                                } else {
                                    state = 52;
                                }
                                continue;
                            case 50:
                                state = 53;
                                main._founditat = (int) (main._founditat_max - main._startg + 1L);
                                continue;
                            case 52:
                                state = 53;
                                main._founditat = 0;
                                continue;
                            case 53:
                                state = 54;
                                main._founditat_last = main._founditat;
                                main._founditat = main._indexof3(main._bufferreadstr_tmps, main._searchstr_tmp, main._founditat);
                                continue;
                            case 54:
                                state = 69;
                                if (main._founditat == -1) {
                                    state = 56;
                                }
                                continue;
                            case 56:
                                state = 57;
                                // Keeps the last match position instead of -1 while the next block
                                // is read, because the next block may be too short to search.
                                main._founditat = (int) main._founditat_last;
                                main._nextblock();
                                continue;
                            case 57:
                                state = 68;
                                if (Common.Not(main._hex4bitbol) && main._actualbytesread >= main._searchstr_tmp.length()
                                        || main._hex4bitbol && main._actualbytesread * 2 >= main._searchstr_tmp.length()) {
                                    state = 59;
                                } else {
                                    state = 67;
                                }
                                continue;
                            case 59:
                                state = 60;
                                main._founditat = main._indexof3(main._bufferreadstr_tmps, main._searchstr_tmp, 0);
                                continue;
                            case 60:
                                state = 65;
                                // Reading continues only while a full block was read and another
                                // block lies past it, or while this block already holds a match.
                                // Anything else marks the end of the file.
                                if (main._actualbytesread >= main._buffsize_const
                                        && main._startg + main._buffsize_const < main._rasize || main._founditat >= 0) {
                                    continue;
                                }
                                state = 62;
                                continue;
                            case 62:
                                state = 65;
                                main._eofile = true;
                                continue;
                            case 65:
                                state = 68;
                                continue;
                            case 67:
                                state = 68;
                                main._eofile = true;
                                continue;
                            case 68:
                                state = 69;
                                continue;
                            case 69:
                                state = 72;
                                continue;
                            case 71:
                                state = 72;
                                main._eofile = true;
                                continue;
                            case 72:
                                state = 114;
                                continue;
                            case 74:
                                state = 75;
                                continue;
                            case 75:
                                // does the rest of the block still hold room for another match?
                                state = 113;
                                // In byte mode positions are bytes, so at least a full pattern
                                // length must remain after the current match. In 4-bit hex mode
                                // positions are characters: the byte offset is doubled and
                                // _fourbitoffset is added. For example, _founditat 10, offset 1
                                // and pattern length 4 put the end of the match at character 25.
                                if (Common.Not(main._hex4bitbol)
                                        && main._searchstr_tmp.length() <= main._actualbytesread - main._founditat
                                        || main._hex4bitbol
                                        && main._searchstr_tmp.length() <= main._actualbytesread * 2
                                        - (main._founditat * 2 + main._fourbitoffset + main._searchstr_tmp.length())) {
                                    state = 77;
                                } else {
                                    state = 100;
                                }
                                continue;
                            case 77:
                                state = 78;
                                main._founditat_last = main._founditat;
                                continue;
                            case 78:
                                state = 83;
                                if (main._hex4bitbol) {
                                    state = 80;
                                } else {
                                    state = 82;
                                }
                                continue;
                            case 80:
                                state = 83;
                                main._founditat = main._indexof3(main._bufferreadstr_tmps, main._searchstr_tmp,
                                        (int) (main._founditat * 2 + main._fourbitoffset + main._searchstr_tmp.length()));
                                continue;
                            case 82:
                                state = 83;
                                main._founditat = main._indexof3(main._bufferreadstr_tmps, main._searchstr_tmp,
                                        main._founditat + main._searchstr_tmp.length());
                                continue;
                            case 83:
                                state = 98;
                                if (main._founditat == -1) {
                                    state = 85;
                                }
                                continue;
                            case 85:
                                state = 86;
                                // Same as above: the last match position is restored before the
                                // next block is read, so a too-short next block does not leave -1
                                // behind.
                                main._founditat = (int) main._founditat_last;
                                main._nextblock();
                                continue;
                            case 86:
                                state = 97;
                                if (Common.Not(main._hex4bitbol) && main._actualbytesread >= main._searchstr_tmp.length()
                                        || main._hex4bitbol && main._actualbytesread * 2 >= main._searchstr_tmp.length()) {
                                    state = 88;
                                } else {
                                    state = 96;
                                }
                                continue;
                            case 88:
                                state = 89;
                                main._founditat = main._indexof3(main._bufferreadstr_tmps, main._searchstr_tmp, 0);
                                continue;
                            case 89:
                                state = 94;
                                if (main._actualbytesread >= main._buffsize_const
                                        && main._startg + main._buffsize_const < main._rasize || main._founditat >= 0) {
                                    continue;
                                }
                                state = 91;
                                continue;
                            case 91:
                                state = 94;
                                main._eofile = true;
                                continue;
                            case 94:
                                state = 97;
                                continue;
                            case 96:
                                state = 97;
                                main._eofile = true;
                                continue;
                            case 97:
                                state = 98;
                                continue;
                            case 98:
                                state = 113;
                                continue;
                            case 100:
                                state = 101;
                                // The remaining part of the block is too short for another match,
                                // so the search moves straight to the next block.
                                main._nextblock();
                                continue;
                            case 101:
                                state = 112;
                                if (Common.Not(main._hex4bitbol) && main._actualbytesread >= main._searchstr_tmp.length()
                                        || main._hex4bitbol && main._actualbytesread * 2 >= main._searchstr_tmp.length()) {
                                    state = 103;
                                } else {
                                    state = 111;
                                }
                                continue;
                            case 103:
                                state = 104;
                                main._founditat = main._indexof3(main._bufferreadstr_tmps, main._searchstr_tmp, 0);
                                continue;
                            case 104:
                                state = 109;
                                if (main._actualbytesread >= main._buffsize_const
                                        && main._startg + main._buffsize_const < main._rasize || main._founditat >= 0) {
                                    continue;
                                }
                                state = 106;
                                continue;
                            case 106:
                                state = 109;
                                main._eofile = true;
                                continue;
                            case 109:
                                state = 112;
                                continue;
                            case 111:
                                state = 112;
                                main._eofile = true;
                                continue;
                            case 112:
                                state = 113;
                                continue;
                            case 113:
                                state = 114;
                                continue;
                            case 114:
                                state = 145;
                                // Replacement happens only for a match in a block that was not
                                // marked as the end of the file. A match found in the same step
                                // that set _eofile is not replaced.
                                if (main._founditat > -1 && Common.Not(main._eofile)) {
                                    state = 116;
                                }
                                continue;
                            case 116:
                                state = 117;
                                // Counts blocks in which a replacement was made. This count is
                                // shown in the final toast.
                                main._replacehexcount += 1L;
                                continue;
                            case 117:
                                state = 122;
                                if (main._hex4bitbol) {
                                    state = 119;
                                } else {
                                    state = 121;
                                }
                                continue;
                            case 119:
                                state = 122;
                                // In 4-bit hex mode the replaced string is passed through
                                // _hexdtohexs again before it becomes the block text.
                                main._bufferreadstr = main._hexdtohexs(main._replacepatternhexnew(main._bufferreadstrs,
                                        main._searchstr_tmp, main._replacestr_tmp));
                                continue;
                            case 121:
                                state = 122;
                                main._bufferreadstr = main._replacepatternhexnew(main._bufferreadstrs,
                                        main._searchstr_tmp, main._replacestr_tmp);
                                continue;
                            case 122:
                                state = 123;
                                _buff3 = main._convertstr2bufftmp(main._bufferreadstr);
                                continue;
                            case 123:
                                // try: write the changed block back
                                state = 144;
                                catchState = 143;
                                state = 125;
                                continue;
                            case 125:
                                state = 126;
                                catchState = 143;
                                // All search copies are updated from the changed block, so later
                                // searches in this block see the replaced bytes and not the old
                                // ones.
                                main._bufferreadstr_tmp = main._bufferreadstr;
                                main._bufferreadstrs = main._bufferreadstr;
                                main._bufferreadstr_tmps = main._bufferreadstr_tmp;
                                continue;
                            case 126:
                                state = 129;
                                if (main._hex4bitbol) {
                                    state = 128;
                                }
                                continue;
                            case 128:
                                state = 129;
                                main._bufferreadstrs = main._hexfall(main._bufferreadstr);
                                main._bufferreadstr_tmps = main._hexfall(main._bufferreadstr_tmp);
                                continue;
                            case 129:
                                state = 130;
                                // The block is written back in place at _startg, the offset it was
                                // read from. The count written is the string length, so the data
                                // relies on one byte per character of _bufferreadstr.
                                main.mostCurrent._ra.WriteBytes(_buff3, 0, main._bufferreadstr.length(), main._startg);
                                _datetmp3 = "";
                                _filenametmp2 = "";
                                // The date format is global to DateTime, so this setting also
                                // affects later DateTime.Date calls elsewhere.
                                DateTime.setDateFormat("yyyyMMddHHmmss");
                                _datetmp3 = DateTime.Date(DateTime.getNow());
                                continue;
                            case 130:
                                state = 141;
                                if (main._opentype < 3) {
                                    state = 132;
                                } else {
                                    state = 140;
                                }
                                continue;
                            case 132:
                                state = 133;
                                _dot = main._filerealname.indexOf(".");
                                continue;
                            case 133:
                                state = 138;
                                if (_dot < 0) {
                                    state = 135;
                                } else {
                                    state = 137;
                                }
                                continue;
                            case 135:
                                state = 138;
                                _filenametmp2 = main._filerealname + "_" + _datetmp3;
                                continue;
                            case 137:
                                // insert the time stamp before the extension
                                state = 138;
                                _ext1 = "";
                                _filepart = "";
                                _filepart = main._substringall(main._filerealname, 0, _dot);
                                _ext1 = main._filerealname.substring(_dot);
                                _filenametmp2 = _filepart + "_" + _datetmp3 + _ext1;
                                continue;
                            case 138:
                                state = 141;
                                continue;
                            case 140:
                                state = 141;
                                _filenametmp2 = main._filerealname;
                                continue;
                            case 141:
                                state = 144;
                                _filenametmp2 = main._filerealname;
                                _ctxt = new JavaObject();
                                _dirext = "";
                                _ctxt.InitializeContext(main.processBA);
                                // The app-specific external files directory is used as the folder
                                // for the saved file. _dirext and _filenametmp2 are set only here,
                                // after a successful write, and state 151 opens the file from
                                // them.
                                _dirext = BA.ObjectToString(_ctxt.RunMethod("getExternalFilesDir", new Object[]{""}));
                                main._filenamesavedpath = _dirext + "/" + _filenametmp2;
                                continue;
                            case 143:
                                // catch: writing failed, stop the loop
                                state = 144;
                                // catchState is cleared first, so an exception in the handler
                                // itself propagates instead of looping back here.
                                catchState = 0;
                                // Setting _eofile ends the main loop after this pass. The routine
                                // still reaches state 151.
                                main._eofile = true;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Cannot Write to File-"
                                        + Common.LastException(main.mostCurrent.activityBA).getMessage()),
                                        BA.ObjectToCharSequence("Warning"), main.processBA);
                                continue;
                            case 144:
                                state = 145;
                                catchState = 0;
                                continue;
                            case 145:
                                state = 150;
                                // _founditat_max holds the highest absolute match offset, block
                                // start plus offset in the block, and only ever grows. The
                                // progress label and the resume point at state 48 both read it.
                                if (main._founditat_max <= main._founditat + main._startg) {
                                    state = 147;
                                }
                                continue;
                            case 147:
                                state = 150;
                                main._founditat_max = main._founditat + main._startg;
                                continue;
                            case 150:
                                state = 27;
                                main._founditat_bol = true;
                                // Clearing _nowstart makes the next pass look for a further match
                                // instead of replacing the same one again.
                                main._nowstart = false;
                                continue;
                            case 151:
                                // done: flush, hand the file to "save as" and report the count
                                state = -1;
                                // Flush runs before the file is reopened for reading, so the
                                // stream sees the bytes written above.
                                main.mostCurrent._ra.Flush();
                                main.mostCurrent._inputst = File.OpenInput(_dirext, _filenametmp2);
                                main._saveas(main.mostCurrent._inputst, "application/octet-stream", _filenametmp2);
                                // The busy and abort flags are reset before the toast, so a new
                                // run can start even if saving is still pending.
                                main._processingbol = false;
                                main._abortbol = false;
                                Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(main._replacehexcount)
                                        + " Changes made"), false);
                                // The routine resumes at state 154 after 200 ms, which re-enables
                                // swiping and returns the result.
                                Common.Sleep(main.mostCurrent.activityBA, this, 200);
                                state = 154;
                                return;
                            case 152:
                                state = 27;
                                // The abort flag is cleared after the first yield, so an abort
                                // request raised before the loop begins is discarded.
                                main._abortbol = false;
                                continue;
                            case 153:
                                state = 42;
                                continue;
                            case 154:
                                state = -1;
                                main._enableswipe();
                                Common.ReturnFromResumableSub(this, main._replacetextcount);
                                return;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    main.processBA.setLastException(e);
                }
            }
        }
    }
}
