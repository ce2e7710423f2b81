import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin) before compiling: unpacks the AARs that
 * maven-dependency-plugin copied to target/aars (classes into target/aar-classes, which each build
 * links into a fresh target/classes; resources into target/aar), makes the small rewrites that Debian's aapt (aapt1) needs, pins the resource ids
 * recorded in src/main/java/com/dravabex/shizhong/R.java and R$string.java with a generated
 * public.xml, and runs aapt to make R.java and the resource package Robolectric loads.
 *
 * It also copies src/main/java and stubs/sdk (the stand-ins for SDKs that no registry serves) to
 * target/src, leaving out the sources listed in pom.xml's excluded.sources, so that Kotlin and
 * javac compile the same set.
 *
 * Usage: java tools/AndroidResources.java basedir builddir framework-res.apk excluded-sources
 */
public class AndroidResources {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]);
        target = Path.of(args[1]);
        String framework = args[2];
        Path sources = target.resolve("src");
        // Sources are synced before aapt writes R.java into the same tree, because syncSources
        // deletes every file under target/src that the roots do not supply.
        syncSources(List.of(base.resolve("src/main/java"), base.resolve("stubs/sdk")), sources,
                args.length > 3 ? args[3] : "");
        Path aars = target.resolve("aars");
        Path unpacked = target.resolve("aar");
        Path classes = target.resolve("classes");
        Path aarClasses = target.resolve("aar-classes");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        try (Stream<Path> list = Files.list(aars)) {
            for (Path aar : list.sorted().toList()) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path dir = unpacked.resolve(name);
                // The .done marker is written only after unpacking and rewriting finish, so an
                // interrupted run redoes this AAR next time.
                if (!Files.exists(dir.resolve(".done"))) {
                    unzip(Files.newInputStream(aar), dir);
                    rewriteResources(dir.resolve("res"));
                    Files.writeString(dir.resolve(".done"), "");
                }
                // The class marker sits among the classes under a ".aar-" name, which link() skips
                // when filling target/classes.
                Path done = aarClasses.resolve(".aar-" + name);
                if (!Files.exists(done)) {
                    Files.createDirectories(aarClasses);
                    List<Path> jars = new ArrayList<>();
                    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                    if (Files.isDirectory(dir.resolve("libs"))) {
                        try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                            libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                        }
                    }
                    // Jars share one directory, so a same-named class from a later jar replaces an
                    // earlier one (classes.jar first, then libs in listing order).
                    for (Path jar : jars) unzip(Files.newInputStream(jar), aarClasses);
                    Files.writeString(done, "");
                }
                if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
                // Each library's manifest package is collected so aapt also writes an R class in
                // that package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        // The app's classes from an earlier build must not stand in for sources now left out, so
        // target/classes starts each build with the AAR classes alone (hard links).
        deleteTree(target.resolve("kotlin-classes"));
        deleteTree(classes);
        link(aarClasses, classes);

        Path appRes = base.resolve("src/main/res");
        Path generated = target.resolve("generated-res");
        List<Path> all = new ArrayList<>();
        all.add(appRes);
        all.addAll(resDirs);
        writePublicXml(all, generated.resolve("values/public.xml"));

        Path gen = sources;
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--min-sdk-version", "21", "--target-sdk-version", "32",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-S", generated.toString()));
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        // The app's own package comes from the -M manifest, so it is left out of --extra-packages;
        // its directory is still made below.
        packages.remove("com.dravabex.shizhong");
        for (String pkg : packages) Files.createDirectories(gen.resolve(pkg.replace('.', '/')));
        Files.createDirectories(gen.resolve("com/dravabex/shizhong"));
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failing aapt fails the build step with status 1.
        if (p.waitFor() != 0) System.exit(1);
    }

    static void syncSources(List<Path> roots, Path to, String excluded) throws IOException {
        List<java.nio.file.PathMatcher> matchers = new ArrayList<>();
        // Globs may be split by commas or whitespace; an empty argument gives no matchers and
        // excludes nothing.
        for (String glob : excluded.split("[,\\s]+")) {
            if (!glob.isEmpty()) matchers.add(to.getFileSystem().getPathMatcher("glob:" + glob));
        }
        Set<Path> kept = new TreeSet<>();
        for (Path from : roots) {
            if (!Files.isDirectory(from)) continue;
            List<Path> files;
            try (Stream<Path> walk = Files.walk(from)) {
                files = walk.filter(Files::isRegularFile).toList();
            }
            for (Path f : files) {
                Path rel = from.relativize(f);
                // Globs match the path relative to its root, so one glob applies equally to
                // src/main/java and stubs/sdk.
                if (matchers.stream().anyMatch(m -> m.matches(rel))) continue;
                kept.add(rel);
                Path out = to.resolve(rel);
                // Identical files are not copied, so their modification times stay unchanged. A
                // path present in both roots ends up with the stubs/sdk copy.
                if (Files.exists(out) && Files.mismatch(f, out) == -1) continue;
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Files that are no longer supplied, such as newly excluded ones, are removed; empty
        // directories remain.
        if (Files.isDirectory(to)) {
            try (Stream<Path> files = Files.walk(to)) {
                for (Path f : files.filter(Files::isRegularFile).toList()) {
                    if (!kept.contains(to.relativize(f))) Files.delete(f);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order deletes the entries inside a directory before the directory itself.
            for (Path p : walk.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    static void link(Path from, Path to) throws IOException {
        try (Stream<Path> walk = Files.walk(from)) {
            for (Path p : walk.toList()) {
                Path out = to.resolve(from.relativize(p));
                if (Files.isDirectory(p)) {
                    Files.createDirectories(out);
                } else if (!p.getFileName().toString().startsWith(".aar-")) {
                    // createLink fails if the target exists, which is why the caller empties
                    // target/classes first.
                    Files.createLink(out, p);
                }
            }
        }
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Entries that resolve outside dir after normalizing are skipped.
                Path out = dir.resolve(e.getName()).normalize();
                String name = e.getName();
                // META-INF keeps the Kotlin module files that top-level functions are found by.
                if (!out.startsWith(dir) || name.endsWith("module-info.class")
                        || name.matches("META-INF/[^/]*\\.(MF|SF|RSA|DSA)")) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // REPLACE_EXISTING lets a re-unpack overwrite files left by an earlier run.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** The forms that aapt2 accepts and aapt1 does not. */
    static void rewriteResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(p -> p.toString().endsWith(".xml")).toList()) {
                String s = Files.readString(f, StandardCharsets.UTF_8);
                String dir = f.getParent().getFileName().toString();
                String t = s;
                if (dir.startsWith("values")) {
                    // A bare <id name="x"/> becomes the equivalent <item type="id"> form.
                    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // format is dropped from android: attributes, whether it appears after or
                    // before the name.
                    t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                } else {
                    // Outside values, a plain id reference becomes one that also creates the id.
                    t = t.replace("\"@id/", "\"@+id/");
                }
                // Files are rewritten only when something changed.
                if (!t.equals(s)) Files.writeString(f, t, StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * Pins every id and string of the first commit's R.java and R$string.java that the resources
     * define, plus, for ids made only by "@+id/" in a layout, the id item that aapt needs for a pin.
     */
    static void writePublicXml(List<Path> resDirs, Path out) throws IOException {
        Path src = base.resolve("src/main/java/com/dravabex/shizhong");
        Map<String, String> ids = constants(src.resolve("R.java"));
        Map<String, String> strings = constants(src.resolve("R$string.java"));
        Set<String> definedIds = new TreeSet<>(), layoutIds = new TreeSet<>(), definedStrings = new TreeSet<>();
        // The two alternatives accept type and name in either order; only one group is set per
        // match.
        Pattern idItem = Pattern.compile("<item[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"|<item[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"");
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");
        Pattern string = Pattern.compile("<string\\s+name=\"([^\"]+)\"");
        for (Path res : resDirs) {
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> files = Files.walk(res)) {
                for (Path f : files.filter(p -> p.toString().endsWith(".xml")).toList()) {
                    String s = Files.readString(f, StandardCharsets.UTF_8);
                    // Ids and strings count as defined only in values directories, while "@+id/"
                    // is picked up in every XML file.
                    if (f.getParent().getFileName().toString().startsWith("values")) {
                        for (Matcher m = idItem.matcher(s); m.find(); ) {
                            definedIds.add(m.group(1) != null ? m.group(1) : m.group(2));
                        }
                        for (Matcher m = string.matcher(s); m.find(); ) definedStrings.add(m.group(1));
                    }
                    for (Matcher m = plusId.matcher(s); m.find(); ) layoutIds.add(m.group(1));
                }
            }
        }
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, String> e : ids.entrySet()) {
            String name = e.getKey();
            // Names from R.java that no resource defines or creates are left unpinned.
            if (!definedIds.contains(name) && !layoutIds.contains(name)) continue;
            // An id that exists only through "@+id/" gets an explicit item so the public entry has
            // a definition.
            if (!definedIds.contains(name)) b.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            b.append("  <public type=\"id\" name=\"").append(name).append("\" id=\"").append(e.getValue()).append("\"/>\n");
        }
        for (Map.Entry<String, String> e : strings.entrySet()) {
            if (!definedStrings.contains(e.getKey())) continue;
            b.append("  <public type=\"string\" name=\"").append(e.getKey()).append("\" id=\"").append(e.getValue()).append("\"/>\n");
        }
        b.append("</resources>\n");
        Files.createDirectories(out.getParent());
        Files.writeString(out, b.toString(), StandardCharsets.UTF_8);
    }

    static Map<String, String> constants(Path file) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        // Only hexadecimal constants are read; decimal ones are ignored.
        Matcher m = Pattern.compile("int\\s+([A-Za-z0-9_]+)\\s*=\\s*(0[xX][0-9A-Fa-f]+)")
                .matcher(Files.readString(file, StandardCharsets.UTF_8));
        while (m.find()) map.put(m.group(1), "0x" + m.group(2).substring(2).toLowerCase());
        return map;
    }
}
