/*
 * Stand-in for org.vosk.Recognizer of com.alphacephei:vosk-android, which Maven does not serve.
 * It hears no sound: the bytes of each chunk of audio are taken as the spoken words (UTF-8), and
 * zero bytes (silent samples) end an utterance. It answers in Vosk's JSON: {"text" : "..."} for
 * an utterance that has ended, {"partial" : "..."} for the words heard so far. Given a phrase list
 * (a JSON array of phrases, as Vosk takes it), it answers only with those phrases, longest first,
 * and with "[unk]" for a word outside them.
 */
package org.vosk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Recognizer {
    /** The phrases as words; null when any words may be heard. */
    private final List<String[]> phrases;
    /** The bytes of the utterance so far. */
    private final ByteArrayOutputStream heard = new ByteArrayOutputStream();
    private String result = "";

    public Recognizer(Model model, float sampleRate) throws IOException {
        this.phrases = null;
    }

    public Recognizer(Model model, float sampleRate, String grammar) throws IOException {
        try {
            JSONArray list = new JSONArray(grammar);
            this.phrases = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                String[] words = words(list.getString(i));
                if (words.length > 0) {
                    this.phrases.add(words);
                }
            }
        } catch (JSONException e) {
            throw new IOException("Failed to create a recognizer: the grammar is not a JSON array", e);
        }
    }

    /** Returns true when the chunk ends an utterance, whose text getResult then gives. */
    public boolean acceptWaveForm(byte[] data, int len) {
        boolean silence = false;
        for (int i = 0; i < len; i++) {
            if (data[i] != 0) {
                heard.write(data[i]);
            } else if (i == 0 || data[i - 1] != 0) {
                heard.write(' ');
                silence = true;
            }
        }
        if (!silence) {
            return false;
        }
        String[] words = words(heardText());
        heard.reset();
        if (words.length == 0) {
            return false;
        }
        result = match(words);
        return true;
    }

    public String getResult() {
        return "{\n  \"text\" : " + JSONObject.quote(result) + "\n}";
    }

    public String getPartialResult() {
        return "{\n  \"partial\" : " + JSONObject.quote(match(words(heardText()))) + "\n}";
    }

    private String match(String[] words) {
        if (phrases == null) {
            return String.join(" ", words);
        }
        List<String> answer = new ArrayList<>();
        int i = 0;
        while (i < words.length) {
            String[] best = null;
            for (String[] phrase : phrases) {
                if ((best == null || phrase.length > best.length) && i + phrase.length <= words.length
                        && Arrays.equals(phrase, Arrays.copyOfRange(words, i, i + phrase.length))) {
                    best = phrase;
                }
            }
            answer.add(best == null ? "[unk]" : String.join(" ", best));
            i += best == null ? 1 : best.length;
        }
        return String.join(" ", answer);
    }

    private String heardText() {
        return new String(heard.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String[] words(String text) {
        String trimmed = text.toLowerCase(Locale.ROOT).trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
    }
}
