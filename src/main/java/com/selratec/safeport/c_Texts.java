/*
 * Chooses a language code and loads that language's messages from texts.txt into the shared
 * m_messages array, which other screens read by fixed index. m_getLanguage resolves the code from
 * c_Config.m_language or from the OS language. m_load scans the file for the section headed by
 * that code. m_loadFromConfig maps the config value to a code and calls m_load.
 */
package com.selratec.safeport;

class c_Texts {
    /**
     * Language codes. When c_Config.m_language is not -1 it is read as an index into this array.
     */
    static String[] m_supportedLanguages;
    static String[] m_messages = null;

    c_Texts() {
    }

    public static String m_getLanguage() {
        boolean found = false;
        String lang = "";
        // -1 means auto-detect. The OS language string is searched for each supported code as a
        // substring, and a later match in the array overrides an earlier one. If nothing matches,
        // the code is "en".
        if (c_Config.m_language == -1) {
            found = false;
            lang = bb_igfunctions.g_getOSLanguage();
            for (int i = 0; i < bb_std_lang.length(m_supportedLanguages); i++) {
                if (lang.indexOf(m_supportedLanguages[i]) != -1) {
                    lang = m_supportedLanguages[i];
                    found = true;
                }
            }
            if (!found) {
                lang = "en";
            }
        } else {
            // Any index outside the array, including negatives other than -1, falls back to "en".
            if (c_Config.m_language >= bb_std_lang.length(m_supportedLanguages) || c_Config.m_language < 0) {
                lang = "en";
            } else {
                lang = m_supportedLanguages[c_Config.m_language];
            }
        }
        return lang;
    }

    public static int m_load(String lang) {
        String[] lines = bb_std_lang.emptyStringArray;
        String text = bb_app.g_LoadString("texts.txt");
        boolean done = false;
        boolean langFound = false;
        int msgCount = 0;
        if (text.length() < 1) {
            bb_std_lang.print("Erro: nao carregou mensagens!");
        }
        lines = bb_std_lang.split(text, "\n");
        if (bb_std_lang.length(lines) < 1) {
            bb_std_lang.print("Erro: tamanho das linhas = " + String.valueOf(bb_std_lang.length(lines)));
            return 0;
        }
        for (int i = 0; i < bb_std_lang.length(lines); i++) {
            // Splitting on "\n" leaves the "\r" of CRLF files at the line end. Any line containing
            // "\r" loses its last character.
            if (lines[i].indexOf("\r") != -1) {
                lines[i] = bb_igfunctions.g_Left(lines[i], lines[i].length() - 1);
            }
        }
        int lineIndex = 0;
        while (!done) {
            // A header must match "[" + lang + "]" in the first four characters, so codes are two
            // letters. After the header, each line of four or more characters is stored in the
            // next m_messages slot, and the next line starting with "[" ends the section. The
            // stored text is what lies between the first and second "=". For example, "k=Hello"
            // stores "Hello". Lines shorter than four characters take no slot.
            if (lines[lineIndex].length() >= 4) {
                bb_std_lang.print(bb_igfunctions.g_Left(lines[lineIndex], 4) + "==[" + lang + "]");
                if (bb_igfunctions.g_Left(lines[lineIndex], 4).compareTo("[" + lang + "]") == 0) {
                    langFound = true;
                } else if (langFound && lines[lineIndex].length() > 1) {
                    if (bb_igfunctions.g_Left(lines[lineIndex], 1).compareTo("[") == 0) {
                        done = true;
                    } else {
                        m_messages[msgCount] = bb_std_lang.split(lines[lineIndex], "=")[1];
                        msgCount++;
                    }
                }
            }
            lineIndex++;
            // Scanning also stops after the last line, whether or not a closing header was seen.
            if (lineIndex > bb_std_lang.length(lines) - 1) {
                done = true;
            }
        }
        if (langFound) {
            return 0;
        }
        // A missing section is reported through error(). The return value is 0 on every path.
        bb_std_lang.error("Messages for language [" + lang + "] not found!");
        return 0;
    }

    public static int m_loadFromConfig() {
        // -1 auto-detects, 1 selects "pt", and 0 or any other value selects "en".
        if (c_Config.m_language == -1) {
            m_load(m_getLanguage());
        } else if (c_Config.m_language == 0) {
            m_load("en");
        } else if (c_Config.m_language == 1) {
            m_load("pt");
        } else {
            m_load("en");
        }
        return 0;
    }
}
