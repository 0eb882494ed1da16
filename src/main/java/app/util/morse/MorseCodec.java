/*
 * Encodes and decodes international Morse through two static maps built from three string and
 * array pairs. It falls back to ChineseConverter for Han characters and offers drill helpers such
 * as options, candidate words and random characters. toPattern turns a code into off and on times
 * from the speed setting. flash feeds these times to a VibrationHelper that switches the torch,
 * and vibrate hands them to VibrateHelp. Both flash and vibrate stop any running playback first.
 * join and decodeWith are also used by ChineseConverter.
 */
package app.util.morse;

import app.util.FlashlightHelper;
import app.util.PrefsUtils;
import app.util.VibrationHelper;

import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.entity.Morse;
import com.lorlanor.dove.utils.VibrateHelp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * International Morse code. Letters are separated by "/", and a space between words is an empty
 * group ("//"); text is decoded to lower case. A Chinese character is sent as the standard Morse
 * numerals of its four-digit telegraph code (the China table, see ChineseConverter). flash and
 * vibrate send a code with the timing of the speed mode (HawkEnum.MORSE_PLAY_SPEED_MODEL).
 */
public class MorseCodec {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
    /**
     * Code i belongs to character i of the matching string, so each string and its array must keep
     * the same length and order.
     */
    private static final String[] LETTER_CODES = {".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-", ".-..", "--",
            "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--.."};
    private static final String NUMBERS = "0123456789";
    private static final String[] NUMBER_CODES = {"-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----."};
    private static final String SYMBOLS = ".,?'!/()&:;=+-_\"$@";
    private static final String[] SYMBOL_CODES = {".-.-.-", "--..--", "..--..", ".----.", "-.-.--", "-..-.", "-.--.", "-.--.-", ".-...", "---...",
            "-.-.-.", "-...-", ".-.-.", "-....-", "..--.-", ".-..-.", "...-..-", ".--.-."};

    private static final Map<Character, String> CODE_BY_CHAR = new HashMap<>();
    private static final Map<String, String> CHAR_BY_CODE = new HashMap<>();
    /**
     * A plain Random is enough here, since it only picks drill characters and orders.
     */
    private static final Random RANDOM = new Random();

    static {
        put(LETTERS, LETTER_CODES);
        put(NUMBERS, NUMBER_CODES);
        put(SYMBOLS, SYMBOL_CODES);
    }

    private static volatile MorseCodec instance;

    /**
     * The torch the flash callback switches. Each flash call replaces it, and release clears it.
     */
    private FlashlightHelper flashlight;
    /**
     * Runs the flash pattern on the main thread; each step switches the torch of the current
     * FlashlightHelper.
     */
    private final VibrationHelper flasher = new VibrationHelper((millis, on) -> {
        // When no helper is set, a step does nothing.
        if (flashlight != null) {
            flashlight.setTorch(on);
        }
    });

    private static void put(String chars, String[] codes) {
        for (int i = 0; i < codes.length; i++) {
            CODE_BY_CHAR.put(chars.charAt(i), codes[i]);
            CHAR_BY_CODE.put(codes[i], String.valueOf(chars.charAt(i)));
        }
    }

    public static MorseCodec getInstance() {
        if (instance == null) {
            synchronized (MorseCodec.class) {
                if (instance == null) {
                    instance = new MorseCodec();
                }
            }
        }
        return instance;
    }

    /**
     * True for text made of dots, dashes, "/" and spaces with at least one dot or dash.
     */
    public static boolean isValidMorse(String text) {
        // The middle class requires at least one dot or dash, so "/ /" and "" fail while ".- /
        // -..." passes.
        return text != null && text.matches("[.\\-/\\s]*[.\\-][.\\-/\\s]*");
    }

    /**
     * The word and up to three others that differ from it in one letter (or digit), in random
     * order: the answers offered for a word.
     */
    public static Set<String> getCandidateWords(String word) {
        List<String> words = new ArrayList<>();
        words.add(word);
        // The loop stops at four words, after 50 tries so short words whose variants keep
        // repeating can't loop forever, or at once for an empty word.
        for (int tries = 0; words.size() < 4 && !word.isEmpty() && tries < 50; tries++) {
            int index = RANDOM.nextInt(word.length());
            // A digit position gets a digit and any other position a lower-case letter, so "ab3"
            // may give "xb3" or "ab7".
            String pool = Character.isDigit(word.charAt(index)) ? NUMBERS : LETTERS;
            char replacement = pool.charAt(RANDOM.nextInt(pool.length()));
            String candidate = word.substring(0, index) + replacement + word.substring(index + 1);
            // equalsIgnoreCase rejects a change that only alters case, such as "A" to "a".
            if (!words.contains(candidate) && !candidate.equalsIgnoreCase(word)) {
                words.add(candidate);
            }
        }
        Collections.shuffle(words, RANDOM);
        // The LinkedHashSet keeps the shuffled order. Duplicates were already filtered out by
        // contains.
        return new LinkedHashSet<>(words);
    }

    public String encode(String text) {
        return encode(text, "/", ".", "-");
    }

    /**
     * Encodes text with the given letter separator and dot and dash signs; characters with no code
     * are left out. Each letter ends with the separator (".-/" for "a"): the pages strip it from
     * one letter's code, and the word drill completes a typed letter with it.
     */
    public String encode(String text, String split, String dot, String dash) {
        String morse = encodeGroups(text, split, dot, dash);
        // When nothing could be encoded, the result stays empty rather than becoming a lone
        // separator.
        return morse.isEmpty() ? morse : morse + split;
    }

    private String encodeGroups(String text, String split, String dot, String dash) {
        List<String> groups = new ArrayList<>();
        for (char c : text.toCharArray()) {
            // Lower-casing first lets "A" and "a" share one table entry.
            String code = CODE_BY_CHAR.get(Character.toLowerCase(c));
            if (Character.isWhitespace(c)) {
                // The empty group stands for a word gap. join drops it at the start and end and
                // collapses repeats.
                groups.add("");
            } else if (code != null) {
                StringBuilder signs = new StringBuilder();
                for (char sign : code.toCharArray()) {
                    signs.append(sign == '.' ? dot : dash);
                }
                groups.add(signs.toString());
            } else if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                String num = ChineseConverter.getInstance().numOf(c);
                if (num != null) {
                    groups.add(encodeGroups(num, split, dot, dash));
                }
            }
        }
        return join(groups, split);
    }

    /**
     * Decodes Morse with "/" or spaces between letters; unknown groups are left out, and text that
     * is no Morse gives "".
     */
    public String decode(String morse) {
        // Example: ".... / .." turns each space into "/", giving "....///..", whose groups are
        // "....", "", "" and "..". That decodes to "h i", with one space for the two empty groups.
        return decodeWith(morse, CHAR_BY_CODE);
    }

    public List<String> getLetters() {
        return split(LETTERS);
    }

    public List<String> getNumbers() {
        return split(NUMBERS);
    }

    public List<String> getSymbols() {
        return split(SYMBOLS);
    }

    /**
     * Letters, then digits, then symbols, in table order: 54 one-character strings.
     */
    public List<String> getMixedChars() {
        return split(LETTERS + NUMBERS + SYMBOLS);
    }

    /**
     * A random letter or digit.
     */
    public char randomChar() {
        // There are 36 characters, each with the same chance.
        String pool = LETTERS + NUMBERS;
        return pool.charAt(RANDOM.nextInt(pool.length()));
    }

    /**
     * The character with this code and its Morse code without the separator (the mt drill).
     */
    public Morse find(int ascii) {
        String value = String.valueOf((char) ascii);
        // The cast keeps the low 16 bits. A character with no code gets "", since encode adds no
        // separator to empty output.
        return new Morse(ascii, value, encode(value).replace("/", ""));
    }

    /**
     * Four different letters or digits in random order, one of them the given one.
     */
    public List<String> getOptions(String value) {
        // value is expected to be one of these 36 one-character strings, so remove leaves 35,
        // three of which join it.
        List<String> pool = split(LETTERS + NUMBERS);
        pool.remove(value);
        Collections.shuffle(pool, RANDOM);
        // The sublist is copied, so adding the value doesn't write through to the shuffled pool.
        List<String> options = new ArrayList<>(pool.subList(0, 3));
        options.add(value);
        Collections.shuffle(options, RANDOM);
        return options;
    }

    /**
     * The telegraph codes of the Chinese characters in the text, comma-separated.
     */
    public String textToNumbers(String text) {
        // Characters without a code are left out, and the codes are joined with commas, as in
        // "0022,0948".
        List<String> nums = new ArrayList<>();
        for (char c : text.toCharArray()) {
            String num = ChineseConverter.getInstance().numOf(c);
            if (num != null) {
                nums.add(num);
            }
        }
        return String.join(",", nums);
    }

    /**
     * The characters of four-digit telegraph codes, or "" unless every group is a known code.
     */
    public String groupsToText(List<String> groups) {
        // Unlike toChineseText below, a single unknown group empties the whole result. An empty
        // list gives "".
        StringBuilder text = new StringBuilder();
        for (String group : groups) {
            String china = ChineseConverter.getInstance().charOf(group);
            if (china == null) {
                return "";
            }
            text.append(china);
        }
        return text.toString();
    }

    /**
     * The characters of the known telegraph codes among the groups; the others are left out.
     */
    public String toChineseText(List<String> groups) {
        StringBuilder text = new StringBuilder();
        for (String group : groups) {
            String china = ChineseConverter.getInstance().charOf(group);
            if (china != null) {
                text.append(china);
            }
        }
        return text.toString();
    }

    /**
     * Flashes the torch of the helper with the code; stop() ends it.
     */
    public void flash(String morse, FlashlightHelper flashlightHelper) {
        // Stopping first keeps two patterns from driving the torch or vibrator at the same time.
        stop();
        long[] pattern = toPattern(morse);
        // toPattern yields off and on pairs, so fewer than two entries means no sign, as for "" or
        // "/".
        if (pattern.length < 2) {
            return;
        }
        // The helper is set after stop, so the callback of the new pattern switches it.
        flashlight = flashlightHelper;
        // VibrationHelper patterns start with an on step.
        flasher.vibrate(Arrays.copyOfRange(pattern, 1, pattern.length), -1);
    }

    /**
     * Vibrates the code; stop() ends it.
     */
    public void vibrate(String morse) {
        stop();
        long[] pattern = toPattern(morse);
        if (pattern.length >= 2) {
            // Unlike flash, the pattern keeps its leading off time of 0.
            VibrateHelp.INSTANCE.vComplicated(pattern, -1);
        }
    }

    /**
     * Ends flashing (the torch goes off) and vibration.
     */
    public void stop() {
        flasher.cancel();
        VibrateHelp.INSTANCE.stop();
    }

    /**
     * Stops, and lets go of the last FlashlightHelper.
     */
    public void release() {
        stop();
        flashlight = null;
    }

    /**
     * The length of a dot in ms for the speed modes -1 (low), 0 (normal), 1 (pro) and 2 (race).
     */
    public long getUnit() {
        // The setting is read on every call, so a new speed applies from the next pattern. The
        // Integer default turns a stored long into an int.
        int speedModel = PrefsUtils.get(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 0);
        switch (speedModel) {
            case -1:
                return 150;
            case 1:
                return 70;
            case 2:
                return 50;
            // Mode 0 and any mode not listed use 100 ms.
            default:
                return 100;
        }
    }

    /**
     * The code as alternating off and on times in ms, starting with an off time of 0: a dot is one
     * unit, a dash three, the gap inside a letter one, between letters three, between words seven.
     */
    public long[] toPattern(String morse) {
        // With unit 100, ".-/-" gives 0,100, 100,300, 300,300: a dot, a one-unit gap, a dash, a
        // three-unit letter gap and a dash.
        long unit = getUnit();
        List<Long> times = new ArrayList<>();
        long gap = 0;
        for (char c : morse.toCharArray()) {
            if (c == '.' || c == '-') {
                times.add(times.isEmpty() ? 0 : gap);
                times.add(c == '.' ? unit : 3 * unit);
                // The gap resets to one unit after each sign, and a separator raises it before the
                // next sign.
                gap = unit;
            } else if (c == '/' || Character.isWhitespace(c)) {
                // One separator makes a letter gap of 3 units. A second one in a row, as in "//",
                // makes a word gap of 7, and further ones keep 7. Separators before the first sign
                // have no effect, since the first off time is always 0.
                gap = gap >= 3 * unit ? 7 * unit : 3 * unit;
            }
        }
        long[] pattern = new long[times.size()];
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = times.get(i);
        }
        return pattern;
    }

    /**
     * Example: groups "....", "..", "" and ".-" join to "..../..//.-", where the empty group
     * becomes the extra "/" of the word gap.
     */
    static String join(List<String> groups, String split) {
        StringBuilder morse = new StringBuilder();
        for (String group : groups) {
            // One empty group marks a gap between words; leading and repeated gaps are dropped.
            if (group.isEmpty() && (morse.length() == 0 || morse.toString().endsWith(split))) {
                continue;
            }
            if (morse.length() > 0) {
                morse.append(split);
            }
            morse.append(group);
        }
        String result = morse.toString();
        // A trailing word gap leaves one separator at the end: "a " gives ".-/" before this step
        // and ".-" after it.
        return result.endsWith(split) ? result.substring(0, result.length() - split.length()) : result;
    }

    static String decodeWith(String morse, Map<String, String> table) {
        if (!isValidMorse(morse)) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // Runs of whitespace become a single "/". split drops trailing empty strings, so a closing
        // "/" adds no space.
        for (String group : morse.trim().replaceAll("\\s+", "/").split("/")) {
            if (group.isEmpty()) {
                // Consecutive empty groups add only one space, and none is added before the first
                // character.
                if (text.length() > 0 && text.charAt(text.length() - 1) != ' ') {
                    text.append(' ');
                }
            } else if (table.containsKey(group)) {
                text.append(table.get(group));
            }
        }
        // trim removes a space left by a word gap that only unknown groups follow.
        return text.toString().trim();
    }

    private static List<String> split(String chars) {
        List<String> list = new ArrayList<>();
        for (char c : chars.toCharArray()) {
            list.add(String.valueOf(c));
        }
        return list;
    }
}
