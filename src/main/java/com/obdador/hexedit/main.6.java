package com.obdador.hexedit;

import android.app.Activity;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Activity whose static handlers share editor state through the static fields and reach views
 * through mostCurrent. The hex digit fields are _hextext[1..256], two per byte, so one page shows
 * 128 bytes.
 */
public class main extends Activity implements B4AActivity {
    public static boolean _abortb2bol;
    public static boolean _dispchangeall;
    public static boolean _dispchangeall2;
    public static int _disph_ind;
    public static boolean _dontchangeall;
    public static long _fourbitoffset;
    public static long _fourbitoffset2;
    public static long _fourbitoffset3;
    public static boolean _hex4bitbol;
    public static boolean _hex8bitshift;
    public static Timer _hidek;
    public static int _holdtag;
    public static String _holdtext = "";
    public static String _searchclean = "";
    public static long _searchitermax;
    public static boolean _searchonh;
    public static boolean _searchont;
    public static String _searchstr_tmp = "";
    public static long _startg;
    public static long _startofsect;
    public static boolean _swapablebol;
    public static int _touchcounter;
    public static int _touchpos;
    public static boolean _touchstart;
    public static int _touchstartpos;
    public static Timer _touchtimer;
    public static boolean _writtenbol;
    public static main mostCurrent;
    BA activityBA;
    public PanelWrapper _panel1 = null;
    public PanelWrapper _panel2 = null;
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
    public ButtonWrapper _bfirst = null;
    public ButtonWrapper _bnext = null;
    public ButtonWrapper _bprev = null;
    public ButtonWrapper _blast = null;

    /**
     * Turns every character of text into two uppercase hex digits, for example "A" gives "41". An
     * empty string gives "".
     */
    public static String _hexfall(String text) throws Exception {
        int last = text.length() - 1;
        String result = "";
        for (int pos = 0; pos <= last; pos++) {
            String hex = Bit.ToHexString(Common.Asc(BA.ObjectToChar(_substringall(text, pos, 1))));
            // Pads a one-digit code so the two-digit slice below always works, for example code 10
            // gives "A" and then "0A".
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            String upper = hex.toUpperCase();
            // only the last two hex digits of each character are kept
            result = result + _substringall(upper, upper.length() - 2, 1) + _substringall(upper, upper.length() - 1, 1);
        }
        return result;
    }

    /**
     * Pads to two digits before the swap, so 0x3A gives "A3" and 0x05 gives "50". Values above
     * 0xFF keep all their digits, so 0x1A3 gives "A31".
     */
    public static String _hexfr(int value) throws Exception {
        String hex = Bit.ToHexString(value);
        if (hex.length() == 1) {
            hex = "0" + hex;
        }
        // moves the first digit to the end (nibble swap for a byte)
        return (hex.substring(1) + hex.substring(0, 1)).toUpperCase();
    }

    public static String _hextext_focuschanged(boolean hasFocus) throws Exception {
        new EditTextWrapper();
        // Runs only while no bulk redraw is under way. _dispchangeall2 also blocks re-entry,
        // because setText below fires the text handlers again.
        if (Common.Not(_dispchangeall) && Common.Not(_dispchangeall2) && _swapablebol) {
            if (Common.Not(_abortb2bol)) {
                mostCurrent._undogd.setVisible(false);
                mostCurrent._undog.setVisible(true);
                mostCurrent._savegd.setVisible(false);
                mostCurrent._saveg.setVisible(true);
            }
            _dispchangeall2 = true;
            EditTextWrapper sender = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                    (EditText) Common.Sender(mostCurrent.activityBA));
            if (hasFocus) {
                // remember the digit and clear the field while it is being edited
                _writtenbol = false;
                _holdtext = mostCurrent._hextext[(int) BA.ObjectToNumber(sender.getTag())].getText();
                _holdtag = (int) BA.ObjectToNumber(sender.getTag());
                mostCurrent._hextext[(int) BA.ObjectToNumber(sender.getTag())].setText(BA.ObjectToCharSequence(""));
                if (!_searchonh && !_searchont) {
                    LabelWrapper positionLabel = mostCurrent._positl3;
                    double base = _startg;
                    // Tags are 1-based digit indexes, so tags 1 and 2 map to byte 0 and tag 3 to
                    // byte 1.
                    double byteOffset = Common.Floor((BA.ObjectToNumber(sender.getTag()) - 1.0) / 2.0);
                    positionLabel.setText(BA.ObjectToCharSequence("Position:" + _formathex((long) (base + byteOffset))));
                } else {
                    LabelWrapper positionLabel = mostCurrent._positl3;
                    double base = _startofsect;
                    double byteOffset = Common.Floor((BA.ObjectToNumber(sender.getTag()) - 1.0) / 2.0);
                    positionLabel.setText(BA.ObjectToCharSequence("Position:" + _formathex((long) (base + byteOffset))));
                }
            } else if (Common.Not(_writtenbol)) {
                // focus left without input: restore the previous digit
                mostCurrent._hextext[(int) BA.ObjectToNumber(sender.getTag())]
                        .setText(BA.ObjectToCharSequence(_holdtext));
                _displaystr_iter((int) BA.ObjectToNumber(sender.getTag()));
                if (_searchitermax > 0L) {
                    _dispcolors(_searchclean.length());
                }
                _writtenbol = true;
            }
            _dispchangeall2 = false;
        }
        return "";
    }

    /**
     * Here index is 0-based, so floor(index / 2) is the byte offset. For example, index 5 with
     * _startg 0x100 shows 0x102.
     */
    public static String _hextext_manual(int index) throws Exception {
        if (Common.Not(_dispchangeall) && Common.Not(_dispchangeall2)) {
            if (!_searchonh && !_searchont) {
                LabelWrapper positionLabel = mostCurrent._positl3;
                double base = _startg;
                double nibble = index;
                double byteOffset = Common.Floor(nibble / 2.0);
                positionLabel.setText(BA.ObjectToCharSequence("Position:" + _formathex((long) (base + byteOffset))));
            } else {
                LabelWrapper positionLabel = mostCurrent._positl3;
                double base = _startofsect;
                double nibble = index;
                double byteOffset = Common.Floor(nibble / 2.0);
                positionLabel.setText(BA.ObjectToCharSequence("Position:" + _formathex((long) (base + byteOffset))));
            }
        }
        return "";
    }

    public static String _hextext_textchanged(String oldText, String newText) throws Exception {
        new EditTextWrapper();
        // Uses _dontchangeall rather than _dispchangeall, so bulk loads that set only
        // _dontchangeall still block editing. _dispchangeall2 is raised before any setText so the
        // handler does not run again on its own change.
        if (Common.Not(_dontchangeall) && Common.Not(_dispchangeall2) && _swapablebol) {
            _dispchangeall2 = true;
            // Marks the field as written, so the focus-lost branch does not restore _holdtext over
            // the new digit.
            _writtenbol = true;
            EditTextWrapper sender = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                    (EditText) Common.Sender(mostCurrent.activityBA));
            // An empty field also becomes "0", so a digit field is never left blank.
            if (!newText.equals("")) {
                String digit = _substringall(newText, 0, 1).toUpperCase();
                // accept 0-9 and A-F, anything else becomes 0
                if (Common.Asc(BA.ObjectToChar(digit)) >= 48 && Common.Asc(BA.ObjectToChar(digit)) <= 57
                        || Common.Asc(BA.ObjectToChar(digit)) >= 65 && Common.Asc(BA.ObjectToChar(digit)) <= 70) {
                    mostCurrent._hextext[(int) BA.ObjectToNumber(sender.getTag())].setText(BA.ObjectToCharSequence(digit));
                } else {
                    mostCurrent._hextext[(int) BA.ObjectToNumber(sender.getTag())]
                            .setText(BA.ObjectToCharSequence("0"));
                }
            } else {
                mostCurrent._hextext[(int) BA.ObjectToNumber(sender.getTag())].setText(BA.ObjectToCharSequence("0"));
            }
            _displaystr();
            if (Common.Not(_abortb2bol)) {
                mostCurrent._undogd.setVisible(false);
                mostCurrent._undog.setVisible(true);
                mostCurrent._savegd.setVisible(false);
                mostCurrent._saveg.setVisible(true);
            }
            if (_searchitermax > 0L) {
                _dispcolors(_searchclean.length());
            }
            // move focus to the next digit, wrapping after the last one
            int tag = (int) BA.ObjectToNumber(sender.getTag());
            // Digit tags run 1..256. Index 0 is never focused, so after 256 focus wraps to 1.
            if (tag < 256) {
                mostCurrent._hextext[tag + 1].RequestFocus();
            } else {
                mostCurrent._hextext[1].RequestFocus();
            }
            // The guard is released before the cursor display and position are updated; those
            // steps set no digit text.
            _dispchangeall2 = false;
            ImageViewWrapper digitImage = mostCurrent._disph[_disph_ind];
            digitImage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "h" + newText.toLowerCase() + ".png").getObject());
            mostCurrent._dispc[_disph_ind].setVisible(false);
            // _disph_ind follows the same 1..256 range as the digit fields.
            if (++_disph_ind > 256) {
                _disph_ind = 1;
            }
            _dispcur(_disph_ind);
            if (!_searchonh && !_searchont) {
                LabelWrapper positionLabel = mostCurrent._positl3;
                double base = _startg;
                // _disph_ind is 1-based, so it is shifted to a 0-based nibble before halving.
                double nibble = _disph_ind - 1;
                double byteOffset = Common.Floor(nibble / 2.0);
                positionLabel.setText(BA.ObjectToCharSequence("Position:" + _formathex((long) (base + byteOffset))));
            } else {
                LabelWrapper positionLabel = mostCurrent._positl3;
                double base = _startofsect;
                double nibble = _disph_ind - 1;
                double byteOffset = Common.Floor(nibble / 2.0);
                positionLabel.setText(BA.ObjectToCharSequence("Position:" + _formathex((long) (base + byteOffset))));
            }
        }
        return "";
    }

    public static String _hextobin(String hex) throws Exception {
        return _decint2bin(_hextodec(hex));
    }

    /**
     * Parses hex right to left. Lowercase is accepted, and blank or whitespace-only input gives 0.
     * For example, "1F" gives 15 + 1*16 = 31.
     */
    public static int _hextodec(String hex) throws Exception {
        boolean empty = hex.trim().equals("");
        long result = 0L;
        if (!empty) {
            String upper = hex.toUpperCase();
            int pos = upper.length() - 1;
            int power = 0;
            // an invalid digit resets the result to 0 and ends the scan
            scan: while (true) {
                result = 0L;
                while (pos >= 0) {
                    long code = Common.Asc(BA.ObjectToChar(_substringall(upper, pos, 1)));
                    long base = 48L;
                    if ((code < 65L || code > 70L) && (code < 48L || code > 57L)) {
                        // Forces the inner loop to end. The labeled continue then zeroes result,
                        // skips the inner loop, and breaks, so any invalid character makes the
                        // whole value 0.
                        pos = -1;
                        continue scan;
                    }
                    if (code >= 65L) {
                        base = 55L;
                    }
                    double current = result;
                    double digit = code - base;
                    double weight = Common.Power(16.0, power);
                    result = (long) (current + digit * weight);
                    pos--;
                    power++;
                }
                break;
            }
        }
        return (int) result;
    }

    /**
     * Reads two digits in swapped order, the counterpart of _hexfr, so "A3" gives 3*16 + 10 = 58
     * (0x3A). Characters are not checked against the hex range.
     */
    public static int _hextodecr(String hex) throws Exception {
        String upper = hex.toUpperCase();
        int high = Common.Asc(BA.ObjectToChar(_substringall(upper, 1, 0)));
        if (high >= 65) {
            high -= 55;
        } else {
            high -= 48;
        }
        int highValue = high * 16;
        int low = Common.Asc(BA.ObjectToChar(_substringall(upper, 0, 1)));
        if (low >= 65) {
            low -= 55;
        } else {
            low -= 48;
        }
        return highValue + low;
    }

    public static String _hextooct(String hex) throws Exception {
        return _decint2oct(_hextodec(hex));
    }

    /**
     * Disables itself first, so each _hidekeyb call yields one tick. The tick re-enables the
     * fields, then swaps panel2 for panel1.
     */
    public static String _hidek_tick() throws Exception {
        _hidek.setEnabled(false);
        mostCurrent._searchtextt.setEnabled(true);
        mostCurrent._replacetextt.setEnabled(true);
        mostCurrent._searchhext.setEnabled(true);
        mostCurrent._replacehext.setEnabled(true);
        mostCurrent._panel2.setEnabled(true);
        mostCurrent._panel2.setVisible(false);
        mostCurrent._panel1.setVisible(true);
        return "";
    }

    /**
     * Same as _hidekbnoscroll, but it also scrolls to the top and shrinks the scroll panel back to
     * full screen height.
     */
    public static String _hidekb() throws Exception {
        mostCurrent._panel6.setVisible(false);
        mostCurrent._bfirst.setEnabled(true);
        mostCurrent._blast.setEnabled(true);
        mostCurrent._bnext.setEnabled(true);
        mostCurrent._bprev.setEnabled(true);
        mostCurrent._saveg.setVisible(true);
        mostCurrent._searchg.setVisible(true);
        mostCurrent._undog.setVisible(true);
        mostCurrent._abortg.setVisible(true);
        mostCurrent._savegd.setVisible(false);
        mostCurrent._searchgd.setVisible(false);
        mostCurrent._undogd.setVisible(false);
        mostCurrent._abortgd.setVisible(false);
        mostCurrent._scroll1.setScrollPosition(Common.PerYToCurrent(0.0F, mostCurrent.activityBA));
        mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        return "";
    }

    public static String _hidekbnoscroll() throws Exception {
        mostCurrent._panel6.setVisible(false);
        mostCurrent._bfirst.setEnabled(true);
        mostCurrent._blast.setEnabled(true);
        mostCurrent._bnext.setEnabled(true);
        mostCurrent._bprev.setEnabled(true);
        mostCurrent._saveg.setVisible(true);
        mostCurrent._searchg.setVisible(true);
        mostCurrent._undog.setVisible(true);
        mostCurrent._abortg.setVisible(true);
        mostCurrent._savegd.setVisible(false);
        mostCurrent._searchgd.setVisible(false);
        mostCurrent._undogd.setVisible(false);
        mostCurrent._abortgd.setVisible(false);
        return "";
    }

    /**
     * Fields stay disabled until _hidek fires, so input cannot reopen the keyboard in the
     * meantime.
     */
    public static String _hidekeyb() throws Exception {
        mostCurrent._searchtextt.setEnabled(false);
        mostCurrent._replacetextt.setEnabled(false);
        mostCurrent._searchhext.setEnabled(false);
        mostCurrent._replacehext.setEnabled(false);
        mostCurrent._panel2.setEnabled(false);
        _hidek.setEnabled(true);
        return "";
    }

    public static String _hk_heightchanged(int newHeight, int oldHeight) throws Exception {
        // Acts only while editing is allowed and either panel2 or panel1 is showing without panel6
        // on top.
        if ((mostCurrent._panel2.getVisible()
                || mostCurrent._panel1.getVisible() && Common.Not(mostCurrent._panel6.getVisible()))
                && _swapablebol) {
            if (newHeight > oldHeight) {
                // keyboard hidden
                mostCurrent._scroll1.getPanel()
                        .setHeight(Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                mostCurrent._scroll1.setScrollPosition(Common.PerYToCurrent(0.0F, mostCurrent.activityBA));
            } else {
                // keyboard shown: make room to scroll
                mostCurrent._scroll1.getPanel()
                        .setHeight(Common.PerYToCurrent(150.0F, mostCurrent.activityBA));
            }
        }
        return "";
    }

    /**
     * Every event updates _touchpos and clears _touchcounter. Only the first event after
     * _touchstart records the start position and starts _touchtimer. Returning false does not
     * consume the event.
     */
    public static boolean _hscroll1_touch(Object viewTag, int action, float x, float y, Object motionEvent) throws Exception {
        if (_swapablebol) {
            _touchpos = (int) x;
            if (_touchstart) {
                _touchstart = false;
                _touchstartpos = _touchpos;
                _touchtimer.setEnabled(true);
            }
            _touchcounter = 0;
        }
        return false;
    }

    /**
     * Returns the match position in text, halved to a byte index when _hex4bitbol is set. It also
     * sets _fourbitoffset and _fourbitoffset2 for the caller and clears _fourbitoffset3, which is
     * applied to the first search only.
     */
    public static int _indexof3(String text, String pattern, int start) throws Exception {
        double found;
        // With maxnum > 0 the pattern comes from _vsindx: parts substr1[1..maxnum], each followed
        // by a gap of length1[part]. The pattern argument is then ignored.
        if (mostCurrent._vsindx.maxnum > 0) {
            // pattern made of several parts with gaps between them
            found = -1.0;
            int offset = 0;
            boolean done = false;
            int matchStart = 0;
            while (mostCurrent._vsindx.strlen1 + offset <= text.length() && Common.Not(done)) {
                found = text.indexOf(_upperc(mostCurrent._vsindx.substr1[1]), (int) (offset + start + _fourbitoffset3));
                if (_hex8bitshift && _oddchk(found) && found != -1.0 && _searchonh) {
                    // skip matches that begin in the middle of a byte
                    for (; _hex8bitshift && _oddchk(found) && found != -1.0 && found < text.length() - 1; found = text.indexOf(_upperc(mostCurrent._vsindx.substr1[1]),
                            (int) (found + 1.0))) {}
                    if (_hex8bitshift && _oddchk(found)) {
                        found = -1.0;
                    }
                }
                if (found > -1.0) {
                    double startPos = start;
                    // Kept relative to start, so the result can be rebuilt as matchStart + start
                    // once every part has matched.
                    matchStart = (int) (found - startPos);
                }
                boolean partsDone;
                if (found == -1.0) {
                    found = -1.0;
                    done = true;
                    partsDone = true;
                } else {
                    partsDone = false;
                }
                mostCurrent._vsindx.substr1[1].length();
                int firstGap = mostCurrent._vsindx.length1[1];
                double totalLength = mostCurrent._vsindx.strlen1;
                int part;
                // Gives up at once if the whole multi-part span cannot fit after the first part.
                if (totalLength + found <= text.length()) {
                    part = 1;
                    // each following part must start right after the previous part and its gap
                    while (Common.Not(partsDone) && found > -1.0 && part < mostCurrent._vsindx.maxnum) {
                        int nextPart = part + 1;
                        double partLength = mostCurrent._vsindx.substr1[part].length();
                        double gapLength = mostCurrent._vsindx.length1[part];
                        int expected = (int) (found + partLength + gapLength);
                        found = text.indexOf(_upperc(mostCurrent._vsindx.substr1[nextPart]), expected);
                        if (expected != found) {
                            found = -1.0;
                        }
                        if (found > -1.0 && nextPart == mostCurrent._vsindx.maxnum) {
                            found = matchStart + start;
                            part = nextPart;
                            done = true;
                            partsDone = true;
                            continue;
                        }
                        part = nextPart;
                    }
                } else {
                    found = -1.0;
                    part = 1;
                }
                if (found > -1.0 && part == mostCurrent._vsindx.maxnum) {
                    found = matchStart + start;
                    done = true;
                    continue;
                }
                // The next try starts one character after the last first-part hit.
                offset = matchStart + 1;
            }
        } else {
            // -2 is a sentinel that makes the loop run at least once. It ends on -1 or on a match
            // that passes the byte-alignment check.
            found = -2.0;
            while (_hex8bitshift && _oddchk(found) && found != -1.0 && _searchonh && start < text.length() - 1 || found == -2.0) {
                found = text.indexOf(_upperc(pattern), (int) (start + _fourbitoffset3));
                if (_hex8bitshift && _oddchk(found) && found != -1.0 && _searchonh) {
                    start = (int) (found + 1.0);
                }
            }
        }
        _fourbitoffset = 0L;
        _fourbitoffset3 = 0L;
        if (_hex4bitbol) {
            // convert the nibble index to a byte index
            double half = found / 2.0;
            found = Common.Floor(half);
            // An odd nibble index sets _fourbitoffset, for example 7 gives byte 3 with offset 1.
            // Not found gives floor(-0.5) = -1, which stays -1 but still sets _fourbitoffset to 1.
            if (half != found) {
                _fourbitoffset = 1L;
                _fourbitoffset3 = 0L;
            } else {
                _fourbitoffset = 0L;
                _fourbitoffset3 = 0L;
            }
        } else {
            _fourbitoffset = 0L;
            _fourbitoffset3 = 0L;
        }
        double searchLength = _searchstr_tmp.length();
        _fourbitoffset2 = 0L;
        if (_hex4bitbol) {
            double halfLength = searchLength / 2.0;
            // An odd search length sets _fourbitoffset2, for example "ABC" has length 3.
            if (halfLength != Common.Floor(halfLength)) {
                _fourbitoffset2 = 1L;
            } else {
                _fourbitoffset2 = 0L;
            }
        } else {
            _fourbitoffset2 = 0L;
        }
        return (int) found;
    }

    /**
     * Works like _indexof3 but without alignment handling or the offset fields, and always returns
     * a byte index.
     */
    public static int _indexof3h(String text, String pattern, int start) throws Exception {
        int found;
        if (mostCurrent._vsindx.maxnum > 0) {
            boolean done = false;
            found = 0;
            int matchStart = 0;
            // Unlike _indexof3, each retry moves only one step past the previous offset rather
            // than past the last hit.
            for (int offset = 0; mostCurrent._vsindx.strlen1 + offset <= text.length() && Common.Not(done); offset++) {
                found = text.indexOf(_upperc(mostCurrent._vsindx.substr1[1]), offset + start);
                if (found > -1) {
                    matchStart = found - start;
                }
                boolean partsDone;
                if (found == -1) {
                    done = true;
                    found = -1;
                    partsDone = true;
                } else {
                    partsDone = false;
                }
                int part = 1;
                while (mostCurrent._vsindx.strlen1 + found - 1 <= text.length() && Common.Not(partsDone) && found > -1
                        && part < mostCurrent._vsindx.maxnum) {
                    int partIndex = mostCurrent._vsindx.sindx1[part];
                    int nextPart = part + 1;
                    int expected = found + mostCurrent._vsindx.substr1[part].length() + mostCurrent._vsindx.length1[part];
                    found = text.indexOf(_upperc(mostCurrent._vsindx.substr1[nextPart]), expected);
                    if (expected != found) {
                        found = -1;
                    }
                    if (found > -1 && nextPart == mostCurrent._vsindx.maxnum) {
                        found = matchStart + start;
                        part = nextPart;
                        done = true;
                        partsDone = true;
                        continue;
                    }
                    part = nextPart;
                }
            }
        } else {
            found = text.indexOf(_upperc(pattern), start);
        }
        // nibble index to byte index
        double nibbleIndex = found;
        // floor(-1 / 2) is -1, so not found stays -1. For example, nibble 9 gives byte 4.
        return (int) Common.Floor(nibbleIndex / 2.0);
    }
}
