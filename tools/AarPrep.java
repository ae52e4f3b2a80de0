/*
 * Turns Android library archives and resources into plain class folders and generated sources.
 * main first reads key=value arguments into the shared args map, which the later steps also read.
 * It then unzips each AAR under work/<scope>/<name> and copies its jar entries onto the class
 * folders. Every copied path goes into a record file, so the next run can delete those files
 * first. It also collects each AAR's res folder and manifest package. aapt must run after
 * fixResources patches those folders and before writeRStubs, which reads the app R.java that aapt
 * writes into gen.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (java tools/AarPrep.java key=value ...).
 * Unpacks the classes of the AARs that Maven copied into aars/<scope>/ onto the class output folders,
 * links the app's resources with the AARs' resources through Debian's aapt (making R and resources.ap_),
 * writes R classes for the AARs' packages, and the test config that Robolectric reads.
 */
public class AarPrep {
    /**
     * Filled only by main; runAapt, writeRStubs and writeTestConfig read keys from it, so they
     * must run after the parsing loop.
     */
    static final Map<String, String> args = new HashMap<>();

    public static void main(String[] argv) throws Exception {
        for (String a : argv) {
            // Each argument must contain '=', or substring(0, -1) throws; splitting at the first
            // '=' lets values hold more, as in a=b=c giving key a and value b=c, and a repeated
            // key keeps its last value.
            int i = a.indexOf('=');
            args.put(a.substring(0, i), a.substring(i + 1));
        }
        // Every key read here is required: a missing one makes Paths.get(null) throw.
        Path aars = Paths.get(args.get("aars")), work = Paths.get(args.get("work"));
        Path classes = Paths.get(args.get("classes")), testClasses = Paths.get(args.get("testClasses"));
        // The record sits beside work, not inside it, so deleteTree(work) below does not erase it.
        Path gen = Paths.get(args.get("gen")), record = work.resolveSibling("aar-exploded.txt");

        // Classes of a removed or changed AAR must not linger.
        if (Files.exists(record)) {
            // These files lie in the class folders outside work, so nothing else would remove
            // them; only files are listed, so emptied directories stay.
            for (String line : Files.readAllLines(record)) Files.deleteIfExists(Paths.get(line));
        }
        // Clearing work and gen keeps unzipped AARs and generated R files from a previous run out
        // of this one.
        deleteTree(work);
        deleteTree(gen);
        List<String> written = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();

        // Scope order, then sorted file names, decide overwrites: a class present in a compile AAR
        // and a runtime AAR ends with the runtime copy, since REPLACE_EXISTING lets the later one
        // win.
        for (String scope : List.of("compile", "provided", "system", "runtime", "test")) {
            Path dir = aars.resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) {
                files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : files) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = work.resolve(scope).resolve(name);
                unzip(aar, out);
                // Only test-scope AARs go to the test class folder.
                Path target = scope.equals("test") ? testClasses : classes;
                Path jar = out.resolve("classes.jar");
                if (Files.exists(jar)) unpackJar(jar, target, written);
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        for (Path l : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList()))
                            unpackJar(l, target, written);
                    }
                }
                // Test AARs add classes only, with no resources and no package for R.
                if (scope.equals("test")) continue;
                Path res = out.resolve("res");
                if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
                Path manifest = out.resolve("AndroidManifest.xml");
                if (Files.exists(manifest)) {
                    // The package is read by regex from the manifest text, taking the first
                    // package="..." found; a package seen before is not added twice.
                    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
                    if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                }
            }
        }
        Files.createDirectories(record.getParent());
        Files.write(record, written);

        // fixResources rewrites the unzipped copies in work, never the AAR files themselves.
        fixResources(resDirs);
        runAapt(resDirs, gen);
        writeRStubs(gen, packages);
        writeTestConfig(testClasses);
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // True when a regular file lies at any depth; res trees holding only folders are left
            // out of aapt.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = out.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves out, such as ../x, are skipped.
                if (!p.startsWith(out)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(p);
                } else {
                    // Parents are created per file, since a zip need not list its directories.
                    Files.createDirectories(p.getParent());
                    Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unpackJar(Path jar, Path target, List<String> written) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Each jar has its own manifest; skipping it stops one jar's manifest from
                // overwriting another's in the class folder.
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                Path p = target.resolve(e.getName()).normalize();
                if (!p.startsWith(target)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                // The copy keeps the entry's modification time instead of the time of copying.
                if (e.getLastModifiedTime() != null) Files.setLastModifiedTime(p, e.getLastModifiedTime());
                written.add(p.toString());
            }
        }
    }

    /** Rewrites the AAR resources that aapt v1 rejects. */
    static void fixResources(List<Path> resDirs) throws IOException {
        // Matches <id name="x"/> and <id name="x"></id>, which become <item type="id" name="x"/>.
        Pattern idTag = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
        // This pattern and the next drop format from declarations of android: attributes, in
        // either attribute order, so <attr name="android:textSize" format="dimension"/> becomes
        // <attr name="android:textSize"/>.
        Pattern attrFormat1 = Pattern.compile("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
        Pattern attrFormat2 = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")");
        // A percent dimen such as <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
        // format="fraction">50%</item>.
        Pattern fraction = Pattern.compile("<dimen\\s+name=\"([^\"]+)\">\\s*([0-9.]+%p?)\\s*</dimen>");
        for (Path res : resDirs) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(res)) {
                files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
            }
            for (Path f : files) {
                String text = Files.readString(f, StandardCharsets.UTF_8), orig = text;
                // Folders such as values and values-v21 match; layouts and other folders take the
                // other branch.
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                if (values) {
                    text = idTag.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    text = attrFormat1.matcher(text).replaceAll("$1");
                    text = attrFormat2.matcher(text).replaceAll("<attr $1");
                    text = fraction.matcher(text).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                } else {
                    // Outside values folders, every "@id/ reference becomes "@+id/, so an id used
                    // before it is declared still links.
                    text = text.replace("\"@id/", "\"@+id/");
                }
                // Unchanged files are not rewritten.
                if (!text.equals(orig)) Files.writeString(f, text, StandardCharsets.UTF_8);
            }
        }
    }

    static void runAapt(List<Path> resDirs, Path gen) throws Exception {
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", args.get("manifest"), "-I", args.get("framework"),
                "-F", args.get("apk")));
        Path res = Paths.get(args.get("res"));
        // The app's res folder and assets are optional; when present, the app's res is the first
        // -S, so under aapt's left-to-right precedence its resources win over the AARs'.
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        // The parent of work/<scope>/<name>/res is the AAR name, so the AAR folders are ordered by
        // name across scopes.
        resDirs.sort(Comparator.comparing(p -> p.getParent().getFileName().toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        Path assets = Paths.get(args.get("assets"));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // aapt must be on the PATH; its output goes to this process's console, and a nonzero exit
        // throws and fails the build step.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /** The app's R keeps final ids; each AAR package gets an R whose kinds extend the app's. */
    static void writeRStubs(Path gen, List<String> packages) throws IOException {
        String pkg = args.get("package");
        Path appR = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        // Removing final from the nested classes lets the AAR R classes extend them; the int
        // fields keep their final.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);
        List<String> kinds = new ArrayList<>();
        // Collects the resource kinds aapt emitted, such as layout or string.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) kinds.add(m.group(1));
        for (String p : packages) {
            if (p.equals(pkg)) continue;
            StringBuilder sb = new StringBuilder("package " + p + ";\n\npublic final class R {\n");
            // For package com.lib this writes public static class string extends <app
            // package>.R.string {}, so library code reading com.lib.R.string.x gets the app's
            // inherited field.
            for (String k : kinds) sb.append("    public static class ").append(k).append(" extends ")
                    .append(pkg).append(".R.").append(k).append(" {}\n");
            sb.append("}\n");
            Path out = gen.resolve(p.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    static void writeTestConfig(Path testClasses) throws IOException {
        // Robolectric looks up this path on the test classpath; the absolute paths keep it working
        // whatever the working directory is when tests run.
        Path out = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        Files.writeString(out, "android_merged_manifest=" + Paths.get(args.get("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + Paths.get(args.get("apk")).toAbsolutePath() + "\n"
                + "android_custom_package=" + args.get("package") + "\n");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, as in a/b/c.txt, a/b, a, so every
            // directory is empty when it is deleted; a missing directory is a no-op.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
