// The project's Android build step, run by exec-maven-plugin in generate-sources (see BUILD-NOTES facts in README):
// unpacks the AARs' classes onto the class paths, compiles the app's and the AARs' resources with Debian's aapt1,
// and writes the R classes and Robolectric's test_config.properties.
// Usage: java tools/AndroidBuild.java <basedir> <build dir> <framework-res.apk>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    /**
     * Both are set once by main and read by every other method. They are made absolute because
     * they are written into test_config.properties.
     */
    static Path base, target;
    /**
     * The app package: aapt writes its R, library R classes extend that R's inner classes, and
     * Robolectric gets it as android_custom_package.
     */
    static final String APP = "com.lansarix.ts.jhandimunda.game.play";

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        // An AAR on both lists stays only in the main list. The copy into an ArrayList is needed
        // because list() returns fixed-size or immutable lists.
        List<String> mainAars = list(target.resolve("aars-main.txt"));
        List<String> testAars = new ArrayList<>(list(target.resolve("aars-test.txt")));
        testAars.removeAll(mainAars);
        for (String aar : mainAars) unpackClasses(Paths.get(aar), target.resolve("classes"));
        for (String aar : testAars) unpackClasses(Paths.get(aar), target.resolve("test-classes"));
        // Only main AARs give resources; test-only AARs give classes alone.
        resources(mainAars, args[2]);
    }

    static List<String> list(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String s = Files.readString(file).trim();
        return s.isEmpty() ? List.of() : Arrays.asList(s.split(File.pathSeparator));
    }

    // classes.jar and libs/*.jar of one AAR into a class directory; services merged, .kotlin_module names kept apart
    static void unpackClasses(Path aar, Path dir) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // Jars inside the AAR are read as nested zip streams, without extracting them
                // first.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        unpackJar(in, dir, aar.getFileName().toString());
                    }
                }
            }
        }
    }

    static void unpackJar(ZipInputStream in, Path dir, String origin) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Signature files, manifests and module descriptors belong to a single jar; with many
            // jars merged into one directory they would overwrite one another.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
                    || n.equals("META-INF/MANIFEST.MF")) continue;
            byte[] data = in.readAllBytes();
            Path to = dir.resolve(n);
            Files.createDirectories(to.getParent());
            // Service files from several jars are appended rather than overwritten, so every
            // provider stays listed. Text already present is not added again, so a rerun changes
            // nothing.
            if (n.startsWith("META-INF/services/") && Files.exists(to)) {
                String old = Files.readString(to);
                if (!old.contains(new String(data))) Files.writeString(to, old + "\n" + new String(data));
                continue;
            }
            // A differing .kotlin_module of the same name is kept under a new name, so
            // META-INF/core.kotlin_module from core-1.0.aar becomes
            // META-INF/core-core_1_0_aar.kotlin_module. An identical one just overwrites.
            if (n.endsWith(".kotlin_module") && Files.exists(to) && !Arrays.equals(Files.readAllBytes(to), data)) {
                to = dir.resolve(n.replace(".kotlin_module", "-" + origin.replaceAll("\\W", "_") + ".kotlin_module"));
            }
            Files.write(to, data);
        }
    }

    static void resources(List<String> aars, String frameworkRes) throws Exception {
        Path resRoot = target.resolve("res"), gen = target.resolve("generated-sources/r");
        // Copies and R sources from the last run are removed, so a dropped library or resource
        // leaves nothing behind.
        deleteTree(resRoot);
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m with -J writes R.java into package directories under gen, and -F is the resource
        // package Robolectric loads. --auto-add-overlay lets a later -S directory add resources
        // instead of only overriding.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", "29", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Set<String> navigation = new TreeSet<>();
        Path appRes = resRoot.resolve("app");
        // The app's res is copied rather than passed as it is, because navigation graphs must be
        // moved and rewritten for aapt1.
        copyRes(base.resolve("src/main/res"), appRes, navigation);
        cmd.addAll(List.of("-S", appRes.toString()));
        Set<String> packages = new TreeSet<>();
        int i = 0;
        for (String aar : aars) {
            // Copies are numbered aar0, aar1 in list order, so libraries with the same file names
            // stay apart.
            Path out = resRoot.resolve("aar" + i++);
            try (ZipFile zip = new ZipFile(aar)) {
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                if (manifest != null) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(zip.getInputStream(manifest).readAllBytes()));
                    // A regex on the raw manifest text finds the package; an AAR with no package
                    // attribute gets no R class.
                    if (m.find()) packages.add(m.group(1));
                }
                boolean any = false;
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
                    // substring(4) drops res/, so res/values/values.xml is copied to
                    // aar0/values/values.xml.
                    Path to = out.resolve(e.getName().substring(4));
                    Files.createDirectories(to.getParent());
                    Files.write(to, zip.getInputStream(e).readAllBytes());
                    any = true;
                }
                // An AAR without res/ adds no -S directory, though its package still gets an R
                // class.
                if (any) {
                    rewriteForAapt1(out);
                    cmd.addAll(List.of("-S", out.toString()));
                }
            }
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before the R classes or the test config are written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        writeR(gen, packages, navigation);
        // Robolectric reads this file from the test class path to find the manifest, the resource
        // package and the R package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_") + "\nandroid_custom_package=" + APP + "\n");
    }

    // the app's res, with res/navigation compiled as res/xml (aapt1 has no navigation type)
    static void copyRes(Path from, Path to, Set<String> navigation) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Backslashes become slashes, so the navigation/ and values prefix checks also
                // match on Windows.
                String rel = from.relativize(f).toString().replace('\\', '/');
                if (rel.startsWith("navigation/")) {
                    // substring(11) drops navigation/, so navigation/main_graph.xml records
                    // main_graph and is written to xml/main_graph.xml.
                    navigation.add(rel.substring(11).replaceAll("\\.xml$", ""));
                    rel = "xml/" + rel.substring(11);
                }
                Path out = to.resolve(rel);
                Files.createDirectories(out.getParent());
                // In XML files, @navigation/ references become @xml/. Outside values directories a
                // quoted @id/ becomes @+id/, so aapt1 declares the id on first reference.
                if (rel.endsWith(".xml")) Files.writeString(out, Files.readString(f).replace("@navigation/", "@xml/")
                        .replace("\"@id/", rel.startsWith("values") ? "\"@id/" : "\"@+id/"));
                else Files.copy(f, out);
            }
        }
    }

    // rewrites, in the copies only, what aapt1 with API 29 cannot read in newer library resources
    static void rewriteForAapt1(Path res) throws IOException {
        // The first pass collects macros from every XML file of the library, so the second pass
        // can inline a macro defined in another file.
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> files = Files.walk(res)) {
            xmls = files.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : xmls) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : xmls) {
            String s = Files.readString(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Each values rewrite turns a newer form into one aapt1 takes. For example, <dimen
                // name="w">50%</dimen> becomes a dimen item with format fraction, and a format on
                // an android: attr is dropped.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                s = macro.matcher(s).replaceAll("");
                // An <attr name="android:lStar"/> entry becomes an app attr android_lStar of
                // format float. Outside values, the attribute itself is removed.
                s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            } else {
                // Unlike copyRes, this replaces every @id/, not only quoted ones.
                s = s.replaceAll("@id/", "@+id/");
                s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            }
            // A macro is inlined only as a whole quoted value or whole element text; inside a
            // longer string it is left as it is.
            for (Map.Entry<String, String> e : macros.entrySet()) {
                s = s.replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"")
                        .replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            }
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    // the app R with non-final inner classes, R.navigation beside R.xml, and a small R for each library package
    static void writeR(Path gen, Set<String> packages, Set<String> navigation) throws IOException {
        Path appR = gen.resolve(APP.replace('.', '/') + "/R.java");
        // Making the inner classes non-final lets each library R extend them, so library code
        // reaches the app's ids through inheritance.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        List<String> inner = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) inner.add(m.group(1));
        StringBuilder nav = new StringBuilder("    public static class navigation {\n");
        for (String n : navigation) {
            // A graph's id is copied from the first int constant with its name in R.java; a graph
            // with no such constant is skipped.
            Matcher v = Pattern.compile("public static final int " + n + "=(0x[0-9a-f]+);").matcher(r);
            if (v.find()) nav.append("        public static final int ").append(n).append("=").append(v.group(1)).append(";\n");
        }
        if (!navigation.isEmpty()) {
            // The class is spliced in before the last brace, which closes class R, and listed so
            // library R classes extend it too.
            r = r.substring(0, r.lastIndexOf('}')) + nav + "    }\n}\n";
            inner.add("navigation");
        }
        Files.writeString(appR, r);
        for (String pkg : packages) {
            // The app's own package already has the R that aapt wrote.
            if (pkg.equals(APP)) continue;
            StringBuilder s = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            for (String c : inner) s.append("    public static class ").append(c).append(" extends ")
                    .append(APP).append(".R.").append(c).append(" {}\n");
            Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, s.append("}\n").toString());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse order visits children before their parent directory, since a path sorts
            // after its parent. A missing directory is not an error.
            for (Path f : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
