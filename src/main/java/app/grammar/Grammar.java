package app.grammar;

import com.valtator.voicecaliper.internal.LanguageModel;
import com.valtator.voicecaliper.internal.VoiceCommand;
import com.valtator.voicecaliper.internal.WoodQuality;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.measure.SpeciesPosition;

/**
 * The words of the measure screen in one language: the voice commands, the numbers as the language
 * spells them, the species and quality class names, and the heard words that the tuning screens
 * stored as corrections (each counts as the phrase it was recorded for). build() gives them to the
 * recognizer as its phrase list; parse() reads an utterance back.
 */
public abstract class Grammar {
    /** An utterance's word that the grammar does not know. */
    public static final Object UNKNOWN = "[unk]";

    /**
     * Heard words and the phrase each stands for (SettingsRepository.getPhrasesForCurrentLanguage).
     * This field and the two name lists are replaced whole on the main thread and read on the IO
     * dispatcher (SpeechResultTask), hence volatile; a reader takes each one once.
     */
    public volatile Map<String, String> corrections = Collections.emptyMap();

    /** The number words that add their value: units, teens, tens (and hundreds where one word). */
    protected final Map<String, Integer> numbers = new LinkedHashMap<>();
    /** The word that multiplies the number before it by a hundred, or null. */
    protected String hundred;
    /** The word before the decimal digits. */
    protected String decimalPoint;

    private volatile List<String> species = Collections.emptyList();
    private volatile List<String> qualityClasses = Collections.emptyList();

    protected abstract LanguageModel language();

    /** The quality class names, in the order of the quality spinner. */
    public final void setQualityClasses(List<String> names) {
        this.qualityClasses = Collections.unmodifiableList(new ArrayList<>(names));
    }

    /** The species names, in the order of the species spinner. */
    public final void saveQualities(List<String> names) {
        this.species = Collections.unmodifiableList(new ArrayList<>(names));
    }

    /** The phrase list for the recognizer (a JSON array), "[unk]" standing for any other word. */
    public final String build() {
        Set<String> phrases = new LinkedHashSet<>();
        for (VoiceCommand command : VoiceCommand.values()) {
            phrases.add(lower(command.of(language())));
        }
        phrases.addAll(numbers.keySet());
        if (hundred != null) {
            phrases.add(hundred);
        }
        phrases.add(decimalPoint);
        for (String name : species) {
            phrases.add(lower(name));
        }
        for (String name : qualityClasses) {
            phrases.add(lower(name));
        }
        for (String heard : corrections.keySet()) {
            phrases.add(lower(heard));
        }
        phrases.remove("");
        phrases.add("[unk]");
        return new JSONArray(new ArrayList<>(phrases)).toString();
    }

    /**
     * The utterance's parts in order: a VoiceCommand, a number (Double), a SpeciesPosition, a
     * WoodQuality (name and spinner position), or UNKNOWN for a word that is none of them.
     */
    public final List<Object> parse(String text) {
        List<String> species = this.species;
        List<String> qualityClasses = this.qualityClasses;
        List<String> words = correct(words(text));
        List<Object> parts = new ArrayList<>();
        int i = 0;
        while (i < words.size()) {
            int best = 0;
            Object part = null;
            for (VoiceCommand command : VoiceCommand.values()) {
                int n = match(words, i, command.of(language()));
                if (n > best) {
                    best = n;
                    part = command;
                }
            }
            for (int position = 0; position < species.size(); position++) {
                int n = match(words, i, species.get(position));
                if (n > best) {
                    best = n;
                    part = new SpeciesPosition(species.get(position), position);
                }
            }
            for (int position = 0; position < qualityClasses.size(); position++) {
                int n = match(words, i, qualityClasses.get(position));
                if (n > best) {
                    best = n;
                    part = new WoodQuality(qualityClasses.get(position), position);
                }
            }
            if (part == null && isNumberWord(words.get(i))) {
                best = readNumber(words, i, parts);
            } else if (part == null) {
                best = 1;
                parts.add(UNKNOWN);
            } else {
                parts.add(part);
            }
            i += best;
        }
        return parts;
    }

    /** The words with each stored correction (the longest first) replaced by its phrase's words. */
    private List<String> correct(List<String> words) {
        Map<String, String> corrections = this.corrections;
        List<String> result = new ArrayList<>();
        int i = 0;
        while (i < words.size()) {
            int best = 0;
            String phrase = null;
            for (Map.Entry<String, String> correction : corrections.entrySet()) {
                int n = match(words, i, correction.getKey());
                if (n > best) {
                    best = n;
                    phrase = correction.getValue();
                }
            }
            if (phrase == null) {
                result.add(words.get(i));
                i++;
            } else {
                result.addAll(words(phrase));
                i += best;
            }
        }
        return result;
    }

    private boolean isNumberWord(String word) {
        return numbers.containsKey(word) || word.equals(hundred) || word.matches("\\d+([.,]\\d+)?");
    }

    /**
     * Reads one number from words[start]: number words add up, the hundred word multiplies what came
     * before it, and the decimal point word takes the following units as decimal digits. Adds the
     * number to parts and returns how many words it took.
     */
    private int readNumber(List<String> words, int start, List<Object> parts) {
        double value = 0;
        int i = start;
        while (i < words.size() && isNumberWord(words.get(i))) {
            String word = words.get(i);
            if (word.equals(hundred)) {
                value = (value == 0 ? 1 : value) * 100;
            } else if (numbers.containsKey(word)) {
                value += numbers.get(word);
            } else {
                value += Double.parseDouble(word.replace(',', '.'));
            }
            i++;
        }
        if (i + 1 < words.size() && words.get(i).equals(decimalPoint)) {
            StringBuilder digits = new StringBuilder();
            int j = i + 1;
            while (j < words.size() && digit(words.get(j)) != null) {
                digits.append(digit(words.get(j)));
                j++;
            }
            if (digits.length() > 0) {
                value += Double.parseDouble("0." + digits);
                i = j;
            }
        }
        parts.add(value);
        return i - start;
    }

    /** The decimal digit(s) a word stands for, or null. */
    private String digit(String word) {
        Integer value = numbers.get(word);
        if (value != null && value < 10) {
            return String.valueOf(value);
        }
        return word.matches("\\d+") ? word : null;
    }

    /** How many words of phrase match words from start on, or 0. */
    private static int match(List<String> words, int start, String phrase) {
        List<String> phraseWords = words(phrase);
        if (phraseWords.isEmpty() || start + phraseWords.size() > words.size()) {
            return 0;
        }
        return phraseWords.equals(words.subList(start, start + phraseWords.size())) ? phraseWords.size() : 0;
    }

    private static List<String> words(String text) {
        String trimmed = lower(text).trim();
        List<String> words = new ArrayList<>();
        if (!trimmed.isEmpty()) {
            Collections.addAll(words, trimmed.split("\\s+"));
        }
        return words;
    }

    private static String lower(String text) {
        return text.toLowerCase(Locale.ROOT);
    }

    /** Adds words with the values 0, 1, 2 ... in order. */
    protected final void addNumbers(int first, int step, String... words) {
        for (int i = 0; i < words.length; i++) {
            numbers.put(words[i], first + i * step);
        }
    }
}
