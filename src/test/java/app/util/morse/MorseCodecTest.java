/*
 * Checks the Morse codec from both ends: letters and symbols encode with '/' after each letter,
 * decoding accepts that form or spaces, and text that is not Morse decodes to nothing. Chinese
 * takes a detour through four-digit telegraph numbers, which can also be sent as short numerals.
 * Playback timing comes from the speed mode stored in the prefs, and quiz choices mix the answer
 * with distinct others. Every test uses the one instance from getInstance, and the timing test
 * leaves its last mode in the prefs.
 */
package app.util.morse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.PrefsUtils;
import app.util.TextSplitter;

import com.lorlanor.dove.config.HawkEnum;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MorseCodecTest {
    private final MorseCodec codec = MorseCodec.getInstance();

    @Test
    public void encodesLettersWordsAndSymbolsAndDecodesBack() {
        // Each letter ends with '/', and a space adds one more, so a word break shows as '//'.
        // Decoding gives lower case, so "SOS" comes back as "sos".
        assertEquals(".../---/...//.-/-.../", codec.encode("SOS ab"));
        assertEquals("sos ab", codec.decode(".../---/...//.-/-.../"));
        // Spaces separate letters too, and " / " words.
        assertEquals("hi you", codec.decode(".... .. / -.-- --- ..-"));
        // The separator is itself a character with its own group, so a '/' in the text survives as
        // "-..-." plus its terminator.
        assertEquals("-..-./", codec.encode("/"));
        // The last group needs no trailing '/' to be decoded.
        assertEquals("a?", codec.decode(".-/..--.."));
        // mg's form with its own signs.
        assertEquals("...|---|...|", codec.encode("sos", "|", ".", "-"));
    }

    @Test
    public void textThatIsNoMorseDecodesToNothing() {
        // EncryptActivity encodes whatever does not decode.
        assertEquals("", codec.decode("hello"));
        // Separators and spaces alone, with no dot or dash, are not Morse; one group with its
        // terminator is.
        assertFalse(MorseCodec.isValidMorse("/ /"));
        assertTrue(MorseCodec.isValidMorse("-./"));
        // An unknown group is left out.
        assertEquals("e", codec.decode("./........"));
    }

    @Test
    public void chineseGoesThroughTheTelegraphCode() {
        ChineseConverter converter = ChineseConverter.getInstance();
        // stop() is called first, and the conversions below still give their results after it.
        converter.stop();
        // 'a' has no telegraph number and is dropped, and the two codes are joined by a space.
        assertEquals("0022 0948", converter.toChinaNum("中a国"));
        assertEquals("0022,0948", codec.textToNumbers("中国"));
        String morse = codec.encode("中国");
        // The decoded digits come back run together with no separator, so splitIntoFours must cut
        // them into groups before groupsToText can turn them back into characters.
        assertEquals("00220948", codec.decode(morse));
        assertEquals("中国", codec.groupsToText(TextSplitter.splitIntoFours(codec.decode(morse))));
        // Short numerals.
        assertEquals("-/-/..-/..-//-/-./....-/-..", converter.encodeToMorse("0022 0948"));
        // The '//' word gap becomes the space between the two groups again.
        assertEquals("0022 0948", converter.decodeFromMorse("-/-/..-/..-//-/-./....-/-.."));
        // An incomplete group: the strict form gives nothing, the lenient one what it knows.
        List<String> groups = TextSplitter.splitIntoFours("002209");
        // groupsToText gives "" for the whole input once one group is incomplete, while
        // toChineseText keeps the characters of the complete groups.
        assertEquals("", codec.groupsToText(groups));
        assertEquals("中", codec.toChineseText(groups));
    }

    @Test
    public void timingFollowsTheSpeedMode() {
        // At mode 0 a unit is 100 ms. The pattern alternates off and on and starts with 0 ms off.
        // A gap inside a letter is 1 unit, '/' is 3 units and '//' is 7 units, while a dot is 1
        // unit and a dash 3 units.
        PrefsUtils.put(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 0);
        // Off 0, dot, gap 1, dash; letter gap 3; dot; word gap 7; dash.
        assertArrayEquals(new long[]{0, 100, 100, 300, 300, 100, 700, 300}, codec.toPattern(".-/.//-"));
        // At mode -1 a dot lasts 150 ms, one unit.
        PrefsUtils.put(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), -1);
        assertArrayEquals(new long[]{0, 150}, codec.toPattern("."));
        // At mode 2 a dash lasts 150 ms, which is three 50 ms units, so a higher mode gives a
        // shorter unit.
        PrefsUtils.put(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 2);
        assertArrayEquals(new long[]{0, 150}, codec.toPattern("-"));
    }

    @Test
    public void choicesHoldTheAnswerAmongDistinctOthers() {
        List<String> options = codec.getOptions("k");
        // Four options with no duplicates, one of them the answer.
        assertEquals(4, new HashSet<>(options).size());
        assertTrue(options.contains("k"));
        // The candidates form a Set, so these are four distinct words, each as long as the answer.
        Set<String> words = MorseCodec.getCandidateWords("tu");
        assertEquals(4, words.size());
        assertTrue(words.contains("tu"));
        for (String word : words) {
            assertEquals(2, word.length());
        }
    }
}
