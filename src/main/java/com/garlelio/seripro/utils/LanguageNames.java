/*
 * Maps a lowercase two-letter language code to an English display name through one String switch,
 * and returns "N/A" for anything it does not list. Matching is exact and case-sensitive, so "EN",
 * "en-US" and "eng" all fall to the default. Some names hold several alternatives separated by
 * commas, and a few embed newline characters, so a caller showing the result in a single-line view
 * may see it wrap or be cut.
 */
package com.garlelio.seripro.utils;

public final class LanguageNames {

    /**
     * Callers must pass a non-null code, because a Java switch on a null String throws
     * NullPointerException before any case is tried.
     */
    public static String languageName(String languageCode) {

        // Left unassigned here. The compiler accepts the return below only because every case and
        // the default assign it, so removing the default would stop the class from compiling.
        String name;
        // Case labels are distinct constants, so their order does not change the result. For
        // example, languageName("fr") jumps to the "fr" case, sets name to "French", breaks and
        // returns it.
        switch (languageCode) {
            // Each case assigns and then breaks. Without the break after "aa", control would fall
            // into the next case and "aa" would return "Abkhazian".
            case "aa":
                name = "Afar";
                break;
            // A new entry can go anywhere in the switch, but a duplicate label such as a second
            // "ab" is a compile error, so each code can map to only one name.
            case "ab":
                name = "Abkhazian";
                break;
            case "ae":
                name = "Avestan";
                break;
            case "af":
                name = "Afrikaans";
                break;
            case "ak":
                name = "Akan";
                break;
            case "am":
                name = "Amharic";
                break;
            case "an":
                name = "Aragonese";
                break;
            case "ar":
                name = "Arabic";
                break;
            case "as":
                name = "Assamese";
                break;
            case "av":
                name = "Avaric";
                break;
            case "az":
                name = "Azerbaijani";
                break;
            case "ba":
                name = "Bashkir";
                break;
            case "be":
                name = "Belarusian";
                break;
            case "bg":
                name = "Bulgarian";
                break;
            case "bh":
                name = "Bihari";
                break;
            case "bi":
                name = "Bislama";
                break;
            case "bm":
                name = "Bambara";
                break;
            case "bn":
                name = "Bengali";
                break;
            case "bo":
                name = "Tibetan";
                break;
            case "br":
                name = "Breton";
                break;
            case "bs":
                name = "Bosnian";
                break;
            // When a language has several accepted names, all of them are kept in one string
            // joined by ", ". For example, "ca" yields "Catalan, Valencian", and splitting on
            // commas gives the individual names.
            case "ca":
                name = "Catalan, Valencian";
                break;
            case "ce":
                name = "Chechen";
                break;
            case "ch":
                name = "Chamorro";
                break;
            case "co":
                name = "Corsican";
                break;
            case "cr":
                name = "Cree";
                break;
            case "cs":
                name = "Czech";
                break;
            case "cu":
                // The concatenation is a constant folded at compile time. Its embedded "\n" breaks
                // render it over five lines: "Church Slavic,", " Church Slavonic,", " Old Church
                // Slavonic, ", "Old Slavonic," and " Old Bulgarian".
                name = "Church Slavic,\n"
                        + " Church Slavonic,\n"
                        + " Old Church Slavonic, \n"
                        + "Old Slavonic,\n Old Bulgarian";
                break;
            case "cv":
                name = "Chuvash";
                break;
            case "cy":
                name = "Welsh";
                break;
            case "da":
                name = "Danish";
                break;
            case "de":
                name = "German";
                break;
            case "dv":
                name = "Divehi, Dhivehi, Maldivian";
                break;
            case "dz":
                name = "Dzongkha";
                break;
            case "ee":
                name = "Ewe";
                break;
            // The "(modern)" qualifier is part of the returned text, so "el" yields "Greek
            // (modern)" rather than plain "Greek". The "he" entry below follows the same pattern.
            case "el":
                name = "Greek (modern)";
                break;
            case "en":
                name = "English";
                break;
            case "eo":
                name = "Esperanto";
                break;
            case "es":
                name = "Spanish, Castilian";
                break;
            case "et":
                name = "Estonian";
                break;
            case "eu":
                name = "Basque";
                break;
            case "fa":
                name = "Persian";
                break;
            case "ff":
                name = "Fulah";
                break;
            case "fi":
                name = "Finnish";
                break;
            case "fj":
                name = "Fijian";
                break;
            case "fo":
                name = "Faroese";
                break;
            case "fr":
                name = "French";
                break;
            case "fy":
                name = "Western Frisian";
                break;
            case "ga":
                name = "Irish";
                break;
            case "gd":
                // This value also holds an embedded newline, so "gd" renders as two lines,
                // "Gaelic," and " Scottish Gaelic", with a leading space on the second.
                name = "Gaelic,\n Scottish Gaelic";
                break;
            case "gl":
                name = "Galician";
                break;
            case "gn":
                // Non-ASCII letters such as the accented "í" here, and those in the "nb" and "vo"
                // names below, are stored in the source text. The file must be compiled with the
                // encoding it was saved in, or these names come out garbled.
                name = "Guaraní";
                break;
            case "gu":
                name = "Gujarati";
                break;
            case "gv":
                name = "Manx";
                break;
            case "ha":
                name = "Hausa";
                break;
            // Only "he" is listed, so the older code "iw" has no case and returns "N/A". A code
            // taken from java.util.Locale.getLanguage() on a runtime that still reports "iw" would
            // therefore not match.
            case "he":
                name = "Hebrew (modern)";
                break;
            case "hi":
                name = "Hindi";
                break;
            case "ho":
                name = "Hiri Motu";
                break;
            case "hr":
                name = "Croatian";
                break;
            case "ht":
                name = "Haitian, Haitian Creole";
                break;
            case "hu":
                name = "Hungarian";
                break;
            case "hy":
                name = "Armenian";
                break;
            case "hz":
                name = "Herero";
                break;
            case "ia":
                name = "Interlingua";
                break;
            // Indonesian is found only under "id". The older form "in" has no case and falls to
            // the default.
            case "id":
                name = "Indonesian";
                break;
            case "ie":
                name = "Interlingue";
                break;
            case "ig":
                name = "Igbo";
                break;
            case "ii":
                name = "Sichuan Yi, Nuosu";
                break;
            case "ik":
                name = "Inupiaq";
                break;
            case "io":
                name = "Ido";
                break;
            case "is":
                name = "Icelandic";
                break;
            case "it":
                name = "Italian";
                break;
            case "iu":
                name = "Inuktitut";
                break;
            case "ja":
                name = "Japanese";
                break;
            case "jv":
                name = "Javanese";
                break;
            case "ka":
                name = "Georgian";
                break;
            case "kg":
                name = "Kongo";
                break;
            case "ki":
                name = "Kikuyu, Gikuyu";
                break;
            case "kj":
                name = "Kuanyama, Kwanyama";
                break;
            case "kk":
                name = "Kazakh";
                break;
            case "kl":
                name = "Kalaallisut, Greenlandic";
                break;
            // Some names carry a qualifier word. For example, "km" yields "Central Khmer" and "se"
            // yields "Northern Sami", so text matching on a bare language name will miss them.
            case "km":
                name = "Central Khmer";
                break;
            case "kn":
                name = "Kannada";
                break;
            case "ko":
                name = "Korean";
                break;
            case "kr":
                name = "Kanuri";
                break;
            case "ks":
                name = "Kashmiri";
                break;
            case "kv":
                name = "Komi";
                break;
            case "kw":
                name = "Cornish";
                break;
            case "ky":
                name = "Kirghiz, Kyrgyz";
                break;
            case "la":
                name = "Latin";
                break;
            case "lb":
                name = "Luxembourgish, Letzeburgesch";
                break;
            case "lg":
                name = "Ganda";
                break;
            case "li":
                name = "Limburgan, Limburger, Limburgish";
                break;
            case "ln":
                name = "Lingala";
                break;
            case "lo":
                name = "Lao";
                break;
            case "lt":
                name = "Lithuanian";
                break;
            case "lu":
                name = "Luba-Katanga";
                break;
            case "lv":
                name = "Latvian";
                break;
            case "mg":
                name = "Malagasy";
                break;
            case "mh":
                name = "Marshallese";
                break;
            case "mi":
                name = "Maori";
                break;
            case "mk":
                name = "Macedonian";
                break;
            case "ml":
                name = "Malayalam";
                break;
            case "mn":
                name = "Mongolian";
                break;
            case "mr":
                name = "Marathi";
                break;
            case "ms":
                name = "Malay";
                break;
            case "mt":
                name = "Maltese";
                break;
            case "my":
                name = "Burmese";
                break;
            case "na":
                name = "Nauru";
                break;
            // Norwegian has three entries. "no" gives plain "Norwegian", while "nb" and "nn" give
            // the Bokmål and Nynorsk names, so the text shown depends on which of the three codes
            // the caller passes.
            case "nb":
                name = "Norwegian Bokmål";
                break;
            // North and South Ndebele are separate codes, "nd" here and "nr" below, and each has
            // its own qualified name.
            case "nd":
                name = "North Ndebele";
                break;
            case "ne":
                name = "Nepali";
                break;
            case "ng":
                name = "Ndonga";
                break;
            case "nl":
                name = "Dutch, Flemish";
                break;
            case "nn":
                name = "Norwegian Nynorsk";
                break;
            case "no":
                name = "Norwegian";
                break;
            case "nr":
                name = "South Ndebele";
                break;
            case "nv":
                name = "Navajo, Navaho";
                break;
            case "ny":
                name = "Chichewa, Chewa, Nyanja";
                break;
            case "oc":
                name = "Occitan";
                break;
            case "oj":
                name = "Ojibwa";
                break;
            case "om":
                name = "Oromo";
                break;
            case "or":
                name = "Oriya";
                break;
            case "os":
                name = "Ossetian, Ossetic";
                break;
            case "pa":
                name = "Panjabi, Punjabi";
                break;
            case "pi":
                name = "Pali";
                break;
            case "pl":
                name = "Polish";
                break;
            case "ps":
                name = "Pashto, Pushto";
                break;
            case "pt":
                name = "Portuguese";
                break;
            case "qu":
                name = "Quechua";
                break;
            case "rm":
                name = "Romansh";
                break;
            case "rn":
                name = "Rundi";
                break;
            case "ro":
                // A three-line value: "ro" renders as "Romanian,", " Moldavian," and " Moldovan"
                // because of the embedded newlines.
                name = "Romanian,\n Moldavian,\n Moldovan";
                break;
            case "ru":
                name = "Russian";
                break;
            case "rw":
                name = "Kinyarwanda";
                break;
            case "sa":
                name = "Sanskrit";
                break;
            case "sc":
                name = "Sardinian";
                break;
            case "sd":
                name = "Sindhi";
                break;
            case "se":
                name = "Northern Sami";
                break;
            case "sg":
                name = "Sango";
                break;
            // Another two-line value: "si" yields "Sinhala," and " Sinhalese" on separate lines.
            case "si":
                name = "Sinhala,\n Sinhalese";
                break;
            case "sk":
                name = "Slovak";
                break;
            case "sl":
                name = "Slovenian";
                break;
            case "sm":
                name = "Samoan";
                break;
            case "sn":
                name = "Shona";
                break;
            case "so":
                name = "Somali";
                break;
            case "sq":
                name = "Albanian";
                break;
            case "sr":
                name = "Serbian";
                break;
            case "ss":
                name = "Swati";
                break;
            case "st":
                name = "Southern Sotho";
                break;
            case "su":
                name = "Sundanese";
                break;
            case "sv":
                name = "Swedish";
                break;
            case "sw":
                name = "Swahili";
                break;
            case "ta":
                name = "Tamil";
                break;
            case "te":
                name = "Telugu";
                break;
            case "tg":
                name = "Tajik";
                break;
            case "th":
                name = "Thai";
                break;
            case "ti":
                name = "Tigrinya";
                break;
            case "tk":
                name = "Turkmen";
                break;
            case "tl":
                name = "Tagalog";
                break;
            case "tn":
                name = "Tswana";
                break;
            case "to":
                name = "Tonga";
                break;
            case "tr":
                name = "Turkish";
                break;
            case "ts":
                name = "Tsonga";
                break;
            case "tt":
                name = "Tatar";
                break;
            case "tw":
                name = "Twi";
                break;
            case "ty":
                name = "Tahitian";
                break;
            case "ug":
                name = "Uighur, Uyghur";
                break;
            case "uk":
                name = "Ukrainian";
                break;
            case "ur":
                name = "Urdu";
                break;
            case "uz":
                name = "Uzbek";
                break;
            case "ve":
                name = "Venda";
                break;
            case "vi":
                name = "Vietnamese";
                break;
            case "vo":
                name = "Volapük";
                break;
            case "wa":
                name = "Walloon";
                break;
            case "wo":
                name = "Wolof";
                break;
            case "xh":
                name = "Xhosa";
                break;
            // Yiddish is found only under "yi". The older "ji" is not listed and returns "N/A".
            case "yi":
                name = "Yiddish";
                break;
            case "yo":
                name = "Yoruba";
                break;
            case "za":
                name = "Zhuang, Chuang";
                break;
            // "zh" gives "Chinese" with no script or region detail. Longer forms such as "zh-TW"
            // or "zh_CN" passed as-is fall to the default.
            case "zh":
                name = "Chinese";
                break;
            case "zu":
                name = "Zulu";
                break;

            // Reached for any string with no case, including the empty string, three-letter codes
            // and region-tagged forms such as "pt-BR". Every branch assigns a non-null literal, so
            // the method never returns null, and "N/A" is the only sign that a code was not
            // recognised.
            default:
                name = "N/A";
                break;
        }

        return name;
    }
}
