import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Android resource/AAR step for a plain-Maven build (no Android SDK, no Gradle, no AGP).
 * Run by exec-maven-plugin with the JDK source launcher: {@code java tools/AarPrep.java --key=value ...}
 *
 * <ol>
 *   <li>Explodes every AAR listed by dependency:build-classpath (Maven classpath order) into
 *       work/exploded/NAME and unpacks its classes.jar and libs/*.jar into the classes directory
 *       (target/classes is on every compile and test classpath, so no classpath tricks are needed).
 *   <li>Rewrites the aapt2-only syntax found in library res/ so that aapt v1 accepts it.
 *   <li>Runs aapt v1 once over app res + every library res (first -S wins: app, then libraries
 *       in classpath order, i.e. a library before its dependencies): the app's R.java, R.txt and
 *       resources.ap_ (the binary resource table Robolectric loads).
 *   <li>Writes one R.java per library package holding only the symbols in that library's R.txt,
 *       with the ids of the final table (what AGP does; --extra-packages would copy the full R into
 *       every package).
 *   <li>--extra-packages=a:b also writes the app's R into those packages (aapt's own option).
 *   <li>Writes com/android/tools/test_config.properties, the file Robolectric reads on the test
 *       classpath instead of AGP's.
 * </ol>
 */
public class AarPrep {
    /**
     * The non-greedy attribute run and DOTALL let the package attribute sit on any line of the
     * manifest element; only the first match is used.
     */
    private static final Pattern PACKAGE =
            Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
    /**
     * Matches R.txt lines such as "int id title 0x7f0a0001" or "int[] styleable Chip { 0x0101...,
     * 0x7f04... }"; group 4 is kept verbatim, braces included, so array values copy through
     * unchanged.
     */
    private static final Pattern R_LINE = Pattern.compile("^(int(?:\\[\\])?)\\s+(\\w+)\\s+(\\w+)\\s+(.*)$");

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        // Every argument must be --key=value; the value is split at the first '=' so it may
        // contain more, and a repeated key keeps the last value.
        for (String a : args) {
            int eq = a.indexOf('=');
            if (!a.startsWith("--") || eq < 0) throw new IllegalArgumentException("bad argument " + a);
            opt.put(a.substring(2, eq), a.substring(eq + 1));
        }
        Path aarList = Path.of(req(opt, "aars"));
        Path manifest = Path.of(req(opt, "manifest"));
        Path appRes = Path.of(req(opt, "res"));
        Path appAssets = Path.of(req(opt, "assets"));
        Path framework = Path.of(req(opt, "framework"));
        String aapt = req(opt, "aapt");
        boolean newerLibs = Boolean.parseBoolean(opt.getOrDefault("newer-libs", "false"));
        Path work = Path.of(req(opt, "work"));
        Path classes = Path.of(req(opt, "classes"));
        Path gen = Path.of(req(opt, "gen"));
        Path apk = Path.of(req(opt, "apk"));
        Path testConfig = Path.of(req(opt, "test-config"));

        if (!Files.isRegularFile(framework)) {
            throw new IllegalStateException(framework + " missing: apt-get install -y aapt android-framework-res");
        }
        Matcher am = PACKAGE.matcher(Files.readString(manifest));
        if (!am.find()) throw new IllegalStateException("no package attribute in " + manifest);
        String appPackage = am.group(1);

        // If the set of AARs changed since the last run, stale library classes would stay in
        // target/classes: start from scratch (the compile phase that follows refills it).
        String aarText = Files.readString(aarList).trim() + "\nnewer-libs=" + newerLibs;
        Path previous = work.resolve("aars.previous");
        if (!Files.exists(previous) || !Files.readString(previous).equals(aarText)) {
            deleteTree(classes);
            deleteTree(work.resolve("exploded"));
        }

        // 1 + 2: explode
        List<Path> aars = new ArrayList<>();
        // Only .aar entries are taken; plain jars stay on the Maven classpath. An empty list gives
        // no AARs.
        for (String p : Files.readString(aarList).trim().split(File.pathSeparator)) {
            if (p.endsWith(".aar")) aars.add(Path.of(p));
        }
        Set<String> names = new HashSet<>();
        Map<String, Set<String>> libSymbols = new LinkedHashMap<>(); // package -> R.txt lines
        List<Path> libRes = new ArrayList<>();
        List<Path> libAssets = new ArrayList<>();
        for (Path aar : aars) {
            String base = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            String name = base;
            // AARs sharing a file name get -2, -3 and so on in classpath order, so a directory
            // name is stable only while that order is.
            for (int n = 2; !names.add(name); n++) name = base + "-" + n;
            Path dir = work.resolve("exploded").resolve(name);
            explode(aar, dir, classes);
            if (Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res"));
            if (Files.isDirectory(dir.resolve("assets"))) libAssets.add(dir.resolve("assets"));
            Path m = dir.resolve("AndroidManifest.xml");
            Path rtxt = dir.resolve("R.txt");
            // A library without a manifest or R.txt still adds its res and assets but gets no R
            // class.
            if (Files.isRegularFile(m) && Files.isRegularFile(rtxt)) {
                Matcher pm = PACKAGE.matcher(Files.readString(m));
                if (pm.find()) {
                    // Two AARs declaring the same package merge their R.txt lines into one R
                    // class.
                    libSymbols.computeIfAbsent(pm.group(1), k -> new HashSet<>()).addAll(Files.readAllLines(rtxt));
                }
            }
        }

        // Runs after every AAR is exploded and only on library res; the app's res is never
        // rewritten here.
        if (newerLibs) newerLibCompat(libRes, framework, aapt, work);

        // 3: aapt v1
        Path symbols = work.resolve("symbols");
        // Cleared every run so R classes of libraries no longer listed do not remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        Files.createDirectories(apk.toAbsolutePath().getParent());
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework.toString(),
                "-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", symbols.toString()));
        String extra = opt.getOrDefault("extra-packages", "");
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(extra); } // packages the app's code reads its R from
        // The app res goes in as a rewritten copy and as the first -S, so its resources win over
        // every library's.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(dataBindingLayouts(appRes, work.resolve("app-res")).toString()); }
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        for (Path a : libAssets) { cmd.add("-A"); cmd.add(a.toString()); }
        Process proc;
        try {
            proc = new ProcessBuilder(cmd).inheritIO().start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run " + aapt + ": apt-get install -y aapt android-framework-res", e);
        }
        if (proc.waitFor() != 0) {
            throw new IllegalStateException("aapt failed (exit " + proc.exitValue() + "): " + String.join(" ", cmd));
        }

        // 4: one R per library package, ids from the final table
        Map<String, String> ids = new HashMap<>(); // "type name" -> value
        // Ids come from the table aapt just built, keyed as "type name", for example "id title".
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            Matcher rm = R_LINE.matcher(line.trim());
            if (rm.matches()) ids.put(rm.group(2) + " " + rm.group(3), rm.group(4).trim());
        }
        int skipped = 0;
        for (Map.Entry<String, Set<String>> lib : libSymbols.entrySet()) {
            // aapt already wrote the app package's R.
            if (lib.getKey().equals(appPackage)) continue;
            Map<String, StringBuilder> byType = new TreeMap<>();
            // The TreeSet drops lines repeated across merged libraries and fixes the field order,
            // so the generated source is the same on every run.
            for (String line : new TreeSet<>(lib.getValue())) {
                Matcher rm = R_LINE.matcher(line.trim());
                if (!rm.matches()) continue;
                String value = ids.get(rm.group(2) + " " + rm.group(3));
                // A library's R.txt may name an index X_android_Y that the final table holds as
                // X_Y.
                if (value == null && rm.group(2).equals("styleable") && rm.group(3).contains("_android_")) {
                    value = ids.get("styleable " + rm.group(3).replace("_android_", "_")); // see newerLibCompat
                }
                if (value == null) { // symbol of an older version of a dependency, gone from the table
                    skipped++;
                    continue;
                }
                // The Java type (int or int[]) comes from the library's line, the value from the
                // final table.
                byType.computeIfAbsent(rm.group(2), k -> new StringBuilder())
                        .append("    public static final ").append(rm.group(1)).append(' ').append(rm.group(3))
                        .append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("/* Generated by tools/AarPrep.java from R.txt. */\npackage ")
                    .append(lib.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
            for (Map.Entry<String, StringBuilder> t : byType.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
                        .append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
            }
            src.append("}\n");
            Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
        }

        // 5: Robolectric "build system API" properties (what AGP writes for includeAndroidResources)
        Properties p = new Properties();
        // Absolute paths, so the properties do not depend on the directory the tests run in.
        p.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        p.setProperty("android_custom_package", appPackage);
        Files.createDirectories(testConfig.toAbsolutePath().getParent());
        try (OutputStream os = Files.newOutputStream(testConfig)) {
            p.store(os, null);
        }
        // Written only after every step succeeded, so a failed run makes the next one start from
        // scratch again.
        Files.writeString(previous, aarText);
        System.out.println("[AarPrep] " + aars.size() + " AARs, " + libRes.size() + " res dirs, "
                + libSymbols.size() + " library R classes (" + skipped + " stale R.txt symbols skipped) -> " + apk);
    }

    /**
     * The closing layout tag must end the file; group 1 holds the layout element's attributes,
     * group 2 its body.
     */
    private static final Pattern LAYOUT_ROOT = Pattern.compile("<layout\\b([^>]*)>(.*)</layout>\\s*$", Pattern.DOTALL);
    private static final Pattern XMLNS = Pattern.compile("\\s+xmlns:\\w+=\"[^\"]*\"");

    /**
     * What the data-binding compiler does to the app's layouts before aapt sees them: a layout
     * written as {@code <layout><data>…</data><View …/></layout>} becomes its inner view, with the
     * {@code <layout>} element's namespace declarations. Returns a copy of res with those layouts
     * rewritten (the binding classes find their views by the tags the layouts carry).
     */
    static Path dataBindingLayouts(Path res, Path out) throws IOException {
        deleteTree(out);
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path target = out.resolve(res.relativize(f).toString());
                if (Files.isDirectory(f)) { Files.createDirectories(target); continue; }
                String name = res.relativize(f).toString();
                // The relative name includes the folder, so qualified folders such as layout-land
                // match too.
                if (name.startsWith("layout") && name.endsWith(".xml")) {
                    String xml = Files.readString(f);
                    Matcher m = LAYOUT_ROOT.matcher(xml);
                    if (m.find()) {
                        StringBuilder ns = new StringBuilder();
                        Matcher n = XMLNS.matcher(m.group(1));
                        while (n.find()) ns.append(n.group());
                        String body = m.group(2).replaceAll("(?s)<data\\b.*?</data>|<data\\s*/>", "").trim();
                        // Inserts the namespaces after the first element name, past any leading
                        // comments: "<!-- x --><LinearLayout" becomes "<!-- x --><LinearLayout
                        // xmlns:android=...".
                        body = body.replaceFirst("^((?:<!--.*?-->\\s*)*<[\\w.]+)", "$1" + Matcher.quoteReplacement(ns.toString()));
                        // Whatever precedes the layout element, such as the XML declaration, is
                        // kept.
                        Files.writeString(target, xml.substring(0, m.start()) + body + "\n");
                        continue;
                    }
                }
                Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return out;
    }

    private static String req(Map<String, String> opt, String key) {
        String v = opt.get(key);
        if (v == null) throw new IllegalArgumentException("missing --" + key + "=");
        return v;
    }

    /** Unzips an AAR (res made aapt-v1 compatible) and unpacks its jars into classes. */
    private static void explode(Path aar, Path dir, Path classes) throws IOException {
        // Re-explodes only when the AAR is newer than the stamp; the stamp is written after the
        // jars are unpacked, so an interrupted run explodes again.
        Path stamp = dir.resolve(".exploded");
        boolean upToDate = Files.exists(stamp)
                && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0;
        if (!upToDate) {
            deleteTree(dir);
            Files.createDirectories(dir);
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    String n = e.getName();
                    if (e.isDirectory() || n.contains("..")) continue;
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    // Every XML under a res/values* folder (values-v21 too) gets fixValues, all
                    // other res XML gets fixXml.
                    if (n.startsWith("res/") && n.endsWith(".xml")) {
                        String xml = new String(zin.readAllBytes(), StandardCharsets.UTF_8);
                        Files.writeString(out, n.startsWith("res/values") ? fixValues(xml) : fixXml(xml));
                    } else {
                        // No REPLACE_EXISTING: the directory was just emptied, and a name repeated
                        // inside the AAR throws FileAlreadyExistsException.
                        Files.copy(zin, out);
                    }
                }
            }
        }
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                // Sorted so the unpack order is fixed; a later jar overwrites a same-named class
                // from classes.jar or an earlier jar, and later AARs overwrite earlier ones.
                s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        // Unpacks even when the AAR is up to date, because classes may have been wiped since.
        for (Path jar : jars) unjar(jar, classes);
        if (!upToDate) Files.writeString(stamp, aar.toString());
    }

    private static void unjar(Path jar, Path dest) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // Jar manifests, module descriptors and multi-release copies are not merged into
                // the shared classes directory.
                if (e.isDirectory() || n.contains("..") || n.equals("META-INF/MANIFEST.MF")
                        || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
                Path out = dest.resolve(n);
                // Skips a file whose time matches and whose size matches or is unknown (getSize
                // gives -1 when the entry does not record it).
                if (Files.isRegularFile(out) && Files.getLastModifiedTime(out).toMillis() == e.getTime()
                        && (e.getSize() < 0 || Files.size(out) == e.getSize())) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                // keep the entry time: compilers then do not see "changed" dependencies on every build
                Files.setLastModifiedTime(out, FileTime.fromMillis(e.getTime()));
            }
        }
    }

    /** res/values*: aapt2-only syntax to aapt v1 syntax. */
    static String fixValues(String xml) {
        return xml
                // <id name="x"/> is aapt2 shorthand for <item type="id" name="x"/>
                .replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>")
                // aapt v1 refuses a format on a framework attribute used in a declare-styleable
                .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                .replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
    }

    /** layout, menu, xml, ...: aapt v1 rejects forward references to ids ("@id/x" before "@+id/x"). */
    static String fixXml(String xml) {
        // Applies to every quoted "@id/ reference, so each one also declares the id if nothing
        // else does.
        return xml.replace("\"@id/", "\"@+id/");
    }

    private static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    private static final Pattern FW_ATTR = Pattern.compile("<attr\\s+name=\"android:(\\w+)\"\\s*/>");
    private static final Pattern VDIR = Pattern.compile(".*-v(\\d+)$");

    /**
     * Opt-in (--newer-libs=true): lets aapt v1 + the API 29 framework compile libraries built for
     * compileSdk 31+ (core 1.7+, appcompat 1.4+, material 1.5+): expands aapt2 {@code <macro>}s,
     * turns percent {@code <dimen>}s into fractions, removes declare-styleable entries for
     * framework attributes newer than the framework (android:lStar; the R generator maps
     * X_android_lStar to X_lStar) and DELETES library resource directories qualified -v30 and
     * up (so Robolectric's SDK 35 sees the base values instead, and R fields that exist only
     * there, e.g. material's m3_dynamic_* colors, are missing).
     */
    static void newerLibCompat(List<Path> libRes, Path framework, String aapt, Path work) throws Exception {
        // The framework attribute list is built once and kept in work; deleting the file rebuilds
        // it.
        Path fwList = work.resolve("framework-attrs.txt");
        if (!Files.exists(fwList)) {
            Process pr = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
            String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            pr.waitFor();
            Set<String> attrs = new TreeSet<>();
            Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(out);
            while (m.find()) attrs.add(m.group(1));
            Files.createDirectories(work);
            Files.write(fwList, attrs);
        }
        Set<String> fwAttrs = new HashSet<>(Files.readAllLines(fwList));
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls = new ArrayList<>();
        for (Path res : libRes) {
            try (Stream<Path> dirs = Files.list(res)) {
                for (Path d : (Iterable<Path>) dirs::iterator) {
                    Matcher vm = VDIR.matcher(d.getFileName().toString());
                    // The deleted folders come back only when the AAR is exploded again.
                    if (vm.matches() && Integer.parseInt(vm.group(1)) >= 30) { deleteTree(d); continue; }
                    try (Stream<Path> fs = Files.list(d)) {
                        fs.filter(f -> f.toString().endsWith(".xml")).forEach(xmls::add);
                    }
                }
            }
        }
        // Macros from all libraries are gathered first, so a reference may use one defined in
        // another file; a repeated name keeps the last definition.
        for (Path f : xmls) {
            String x = Files.readString(f);
            if (x.contains("<macro")) { Matcher m = MACRO.matcher(x); while (m.find()) macros.put(m.group(1), m.group(2).trim()); }
        }
        for (Path f : xmls) {
            String x = Files.readString(f), y = x;
            if (y.contains("<macro")) y = MACRO.matcher(y).replaceAll("");
            // Up to five passes expand macros that refer to macros; an unknown name is left as
            // written.
            for (int i = 0; i < 5 && y.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/(\\w+)").matcher(y);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                y = sb.toString();
            }
            // For example <dimen name="x">50%</dimen> becomes <item name="x" type="dimen"
            // format="fraction">50%</item>.
            y = y.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            if (y.contains("<attr name=\"android:")) {
                Matcher m = FW_ATTR.matcher(y);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, fwAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
                m.appendTail(sb);
                y = sb.toString();
            }
            // Unchanged files are not rewritten, so their times stay as they were.
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }

    private static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their directory; a failed delete escapes as
            // UncheckedIOException.
            s.sorted(Comparator.reverseOrder()).forEach(f -> {
                try {
                    Files.delete(f);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
