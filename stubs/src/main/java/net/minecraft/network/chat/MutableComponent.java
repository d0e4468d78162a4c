// Stand-in for the host: net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public class MutableComponent implements Component {
    private static Map<String, String> language;

    private final String text;
    private final boolean translate;

    /**
     * Holds text only; Minecraft's MutableComponent also carries style, siblings and, for
     * translations, format arguments.
     */
    MutableComponent(String text, boolean translate) {
        this.text = text;
        this.translate = translate;
    }

    // A translation key reads the en_us.json files on the classpath and falls back to the key.
    @Override
    public String getString() {
        return translate ? language().getOrDefault(text, text) : text;
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (URL url : Collections.list(MutableComponent.class.getClassLoader().getResources("assets"))) {
                    Path assets;
                    if (url.getProtocol().equals("jar")) {
                        try {
                            assets = FileSystems.newFileSystem(url.toURI(), Map.of()).getPath("assets");
                        } catch (FileSystemAlreadyExistsException e) {
                            assets = FileSystems.getFileSystem(url.toURI()).getPath("assets");
                        }
                    } else {
                        assets = Path.of(url.toURI());
                    }
                    try (Stream<Path> namespaces = Files.list(assets)) {
                        for (Path file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
                            parse(Files.readString(file, StandardCharsets.UTF_8), language);
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return language;
    }

    // A flat JSON object of strings: reads each quoted string and pairs them up.
    private static void parse(String json, Map<String, String> into) {
        String key = null;
        // Minecraft reads lang files with a full JSON parser. This one only pairs quoted strings
        // in order, and escapes other than n, t and u keep the letter after the backslash.
        for (int i = json.indexOf('"'); i >= 0; i = json.indexOf('"', i + 1)) {
            StringBuilder s = new StringBuilder();
            for (i++; json.charAt(i) != '"'; i++) {
                char c = json.charAt(i);
                if (c == '\\') {
                    c = json.charAt(++i);
                    switch (c) {
                        case 'n' -> c = '\n';
                        case 't' -> c = '\t';
                        case 'u' -> {
                            c = (char) Integer.parseInt(json.substring(i + 1, i + 5), 16);
                            i += 4;
                        }
                        default -> { }
                    }
                }
                s.append(c);
            }
            if (key == null) {
                key = s.toString();
            } else {
                into.put(key, s.toString());
                key = null;
            }
        }
    }
}
