import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Makes AAR res/ folders digestible for Debian's aapt (v1).
 * usage: java PrepAarRes.java <unpacked-aar-res-dir> <out-dir> [aapt <manifest> <app-res> <framework.apk> <gen-dir> <out.ap_>]
 * Writes out-dir/<aar>/res/... and out-dir/packages.txt (one manifest package per line, AAR order),
 * then optionally runs aapt over app res (highest priority) + all AAR res to make R.java files and a resource apk.
 */
public class PrepAarRes {
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ANDROID_ATTR_FMT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:([^\"]+)\"");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final int MAX_API = Integer.getInteger("maxApi", 29);
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");
    static final Pattern PKG = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] a) throws Exception {
        Path in = Paths.get(a[0]), out = Paths.get(a[1]);
        List<Path> aars;
        try (Stream<Path> s = Files.list(in)) { aars = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        // pass 1: collect macros
        for (Path aar : aars) for (Path f : xmlFiles(aar.resolve("res"))) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Set<String> pkgs = new LinkedHashSet<>();
        for (Path aar : aars) {
            Path man = aar.resolve("AndroidManifest.xml");
            if (Files.exists(man)) { Matcher m = PKG.matcher(read(man)); if (m.find()) pkgs.add(m.group(1)); }
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // the framework table aapt links against is API 29: drop folders for newer APIs (e.g. values-v31)
                    Matcher vq = API_QUALIFIER.matcher(f.getParent().getFileName().toString());
                    if (vq.find() && Integer.parseInt(vq.group(1)) > MAX_API) continue;
                    Path dst = out.resolve(aar.getFileName()).resolve("res").resolve(res.relativize(f).toString());
                    Files.createDirectories(dst.getParent());
                    if (!f.toString().endsWith(".xml")) { Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING); continue; }
                    String t = read(f);
                    if (f.getParent().getFileName().toString().startsWith("values")) t = fixValues(t);
                    t = expandMacros(t, macros);
                    // attributes newer than the framework table aapt links against (API 29)
                    t = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "").replaceAll("\\s(android|app):lStar=\"[^\"]*\"", "");
                    // aapt2 resolves @id/ forward references globally; aapt (v1) needs @+id/ there
                    if (f.getParent().getFileName().toString().startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");
                    Files.writeString(dst, t);
                }
            }
        }
        Files.createDirectories(out);
        Files.write(out.resolve("packages.txt"), pkgs);
        // the app's own R packages (named by its code) are made like the libraries' ones
        if (a.length > 9) for (String p : Files.readAllLines(Paths.get(a[9]))) if (!p.isBlank() && !p.startsWith("#")) pkgs.add(p.trim());
        if (a.length > 2 && a[2].equals("aapt")) {
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                    "-M", a[3], "-S", a[4]));
            for (Path aar : aars) {
                Path res = out.resolve(aar.getFileName()).resolve("res");
                if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
            }
            Files.createDirectories(Paths.get(a[6])); Files.createDirectories(Paths.get(a[7]).getParent());
            Path assets = Paths.get(a[3]).toAbsolutePath().getParent().resolve("assets");
            if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
            cmd.addAll(List.of("-I", a[5], "--extra-packages", String.join(":", pkgs), "-J", a[6], "-F", a[7]));
            // R stays in the package the code imports, which differs from the app's (manifest) package
            if (a.length > 8) { cmd.add("--custom-package"); cmd.add(a[8]); }
            int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
            if (rc != 0) { System.err.println("aapt failed: " + String.join(" ", cmd)); System.exit(rc); }
            if (a.length > 8) slimLibraryRs(Paths.get(a[6]), a[8], pkgs);
        }
    }

    /** aapt writes the same full R.java (~2.6 MB) for every extra package. Keep the app's one (inner classes made
     *  non-final) and turn each library R into empty subclasses: getstatic on androidx.core.R$styleable resolves the
     *  inherited static field of appPkg.R$styleable, so AAR bytecode still links. */
    static void slimLibraryRs(Path gen, String appPkg, Set<String> pkgs) throws IOException {
        Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
        String r = read(appR).replace("public static final class ", "public static class ");
        // android:lStar (API 31) is not in the API 29 framework table, so it was left out of ColorStateListItem;
        // androidx.core reads it under its android_ name and falls back to app:lStar, which stands in for it here
        r = r.replaceFirst("(public static final int ColorStateListItem_lStar = (\\d+);)",
                "$1\n        public static final int ColorStateListItem_android_lStar = $2;");
        Files.writeString(appR, r);
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        List<String> inner = new ArrayList<>();
        while (m.find()) inner.add(m.group(1));
        for (String p : pkgs) {
            if (p.equals(appPkg)) continue;
            StringBuilder sb = new StringBuilder("package " + p + ";\n\npublic final class R {\n");
            for (String c : inner) sb.append("    public static final class ").append(c).append(" extends ").append(appPkg).append(".R.").append(c).append(" {}\n");
            sb.append("}\n");
            Files.writeString(gen.resolve(p.replace('.', '/')).resolve("R.java"), sb.toString());
        }
    }

    static String fixValues(String t) {
        t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
        t = MACRO.matcher(t).replaceAll("");
        // aapt2 takes <dimen>30%</dimen>; aapt (v1) wants fractions as <item type="dimen">
        t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
        // aapt2 tolerates the same attr twice in one declare-styleable, aapt (v1) does not
        Matcher sm = STYLEABLE.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (sm.find()) {
            Set<String> seen = new HashSet<>();
            Matcher am = ATTR.matcher(sm.group(2));
            StringBuilder body = new StringBuilder();
            while (am.find()) am.appendReplacement(body, Matcher.quoteReplacement(seen.add(am.group(1)) ? am.group(0) : ""));
            am.appendTail(body);
            // an android: attr re-declared with a format inside a styleable counts as a redefinition for aapt (v1)
            String b = ANDROID_ATTR_FMT.matcher(body.toString()).replaceAll("<attr name=\"android:$1\"");
            sm.appendReplacement(sb, Matcher.quoteReplacement(sm.group(1) + b + sm.group(3)));
        }
        sm.appendTail(sb);
        return sb.toString();
    }

    static String expandMacros(String t, Map<String, String> macros) {
        for (int i = 0; i < 5 && t.contains("@macro/"); i++)
            t = MACRO_REF.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group(0))));
        return t;
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        if (!Files.isDirectory(res)) return List.of();
        try (Stream<Path> s = Files.walk(res)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }
    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }
}
