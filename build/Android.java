import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step: unpacks the AARs that Maven copied to target/aars (classes.jar and libs/*.jar into
 * target/classes, Robolectric's own into target/test-classes), rewrites what aapt v1 rejects in
 * their res/, then runs one aapt over the app's res and theirs: R.java for the app and for every
 * library package, and the resources apk that Robolectric loads.
 * Usage: java build/Android.java BASEDIR TARGET FRAMEWORK_RES_APK
 */
public class Android {
    static final Set<String> TEST_AARS = Set.of("monitor", "espresso-idling-resource");

    public static void main(String[] args) throws Exception {
        // Arguments in order: the project dir, the build output dir, and the path of the framework
        // resource apk passed to aapt -I.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String framework = args[2];
        Path aars = target.resolve("aars"), unpacked = target.resolve("aar");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorting fixes the extraction order. When two AARs hold the same entry path, the
            // later name overwrites the earlier one's file.
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // For example, "espresso-idling-resource-3.5.1" becomes "espresso-idling-resource" and
            // so counts as a test AAR.
            boolean forTests = TEST_AARS.contains(name.replaceAll("-[0-9][^-]*$", ""));
            unzip(aar, dir);
            Path jar = dir.resolve("classes.jar");
            // Class jars are unzipped straight into the classes tree, so their .class files land
            // beside the project's own.
            if (Files.exists(jar)) unzip(jar, forTests ? testClasses : classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                for (Path l : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
                    unzip(l, forTests ? testClasses : classes);
            }
            // Test AARs add classes only: no res dir and no extra R package.
            if (forTests) continue;
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // The rewrite edits the unpacked XML in place and must happen before aapt reads it
                // below.
                fixRes(res);
                resDirs.add(res);
                // The first package="..." in the AAR's manifest names the package whose R.java
                // aapt will also generate. If there is no match, the res dir is still used but no
                // R class is generated for it.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        Path rDir = Files.createDirectories(target.resolve("generated-sources/r"));
        // -m puts R.java under package dirs in -J, -F writes the resource apk, and
        // --auto-add-overlay lets the later -S dirs add resources the app's res lacks. aapt gives
        // the first -S precedence, so the app's own res wins over a library resource with the same
        // name.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Joined with ':', for example "a.b:c.d"; aapt writes an R.java with the same ids for each
        // of these packages.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's messages in the build log. A non-zero exit stops the build here.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /**
     * Extracts every file entry of zip under to, creating parent dirs per file.
     */
    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalised path falls outside to are skipped. Directory entries
                // are skipped too, since parents are created per file.
                if (!out.startsWith(to) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                // Only class files are rewritten. Other entries are copied byte for byte and
                // replace an existing file.
                if (e.getName().endsWith(".class")) Files.write(out, jetify(in.readAllBytes()));
                else Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Support-library names some served AARs (SmartRefresh 2.x) still use, and their AndroidX names (as Jetifier maps them). */
    static final String[][] JETIFY = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    /** Rewrites the class names in a class file's constant pool by JETIFY; other bytes are copied. */
    static byte[] jetify(byte[] b) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this is a byte search. A class with no old
        // name is returned as the same array.
        if (!new String(b, "ISO-8859-1").contains("android/support/")) return b;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The first 8 bytes (magic, minor and major version) are copied as they are.
        out.write(in.readNBytes(8));
        // The constant pool holds count-1 slots, numbered from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) {
                // Decoding as ISO-8859-1 keeps every byte, including multi-byte modified UTF-8, as
                // one char. That way text.length() stays the byte length when it is written back.
                String text = new String(in.readNBytes(in.readUnsignedShort()), "ISO-8859-1");
                // Order matters. The ViewPager and view/animation/ entries come before the general
                // "android/support/v4/view/" entry; otherwise ViewPager would become
                // androidx/core/view/ViewPager. Substring replacement also rewrites descriptors
                // such as "Landroid/support/v4/content/ContextCompat;".
                for (String[] m : JETIFY) text = text.replace(m[0], m[1]);
                // The length is written again because names change size:
                // "android/support/annotation/" has 27 chars and "androidx/annotation/" has 20.
                out.writeShort(text.length());
                out.write(text.getBytes("ISO-8859-1"));
            } else {
                // Tag 5 (long) and tag 6 (double) take 8 bytes, and a method handle (15) takes 3.
                // Class, string, method type, module and package take 2, and every other tag takes
                // 4.
                int size = tag == 5 || tag == 6 ? 8 : tag == 15 ? 3 : tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : 4;
                out.write(in.readNBytes(size));
                // A long or double fills two pool slots, so the next index is skipped.
                if (size == 8) i++;
            }
        }
        // Everything after the pool is copied unchanged. This holds because every entry keeps its
        // index, so all references into the pool stay valid.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    /** aapt v1 rejects <id name/>, format= on android: attrs in styleables, and @id/x before @+id/x. */
    static void fixRes(Path res) throws IOException {
        List<Path> xmls;
        // Collects every .xml file under res, at any depth.
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path x : xmls) {
            String text = Files.readString(x), fixed = text;
            String folder = x.getParent().getFileName().toString();
            // startsWith also covers qualified folders such as values-v21 and layout-land.
            if (folder.startsWith("values")) {
                // For example, <attr format="dimension" name="android:padding"/> and <attr
                // name="android:padding" format="dimension"/> both become <attr
                // name="android:padding"/>.
                fixed = fixed.replaceAll("<id\\s+name=", "<item type=\"id\" name=")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                        .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            } else if (folder.startsWith("layout")) {
                // Every "@id/x" reference also declares the id. For example,
                // layout_below="@id/title" becomes "@+id/title", so order inside the file no
                // longer matters.
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            // A file is written back only if a replacement changed it.
            if (!fixed.equals(text)) Files.writeString(x, fixed);
        }
    }
}
