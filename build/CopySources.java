// Source step for a plain Maven build: copies the source roots into one folder that kotlinc and javac
// compile, leaving out the first-commit files that are not in the build yet.
// Run with the JDK's single-file launcher:  java build/CopySources.java key=value ...
//
//   roots=src/main/java,stubs   source roots, relative to base (their relative paths are kept)
//   to=target/sources           the folder that is compiled (emptied first)
//   exclude=...                 the not-yet-built list: one path a line, relative to base; a path
//                               ending in "/" leaves out a whole folder
//   base=.                      the project root
//   report=target/sources.txt   writes "excluded N" with the excluded paths that exist
import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class CopySources {
    public static void main(String[] args) throws IOException {
        Map<String, String> o = new HashMap<>();
        for (String a : args) {
            int i = a.indexOf('=');
            o.put(a.substring(0, i), a.substring(i + 1));
        }
        Path base = Path.of(o.getOrDefault("base", ".")).toAbsolutePath().normalize();
        Path to = Path.of(o.get("to")).toAbsolutePath().normalize();
        List<String> excludes = new ArrayList<>();
        for (String line : o.getOrDefault("exclude", "").split("\\R")) {
            String t = line.trim();
            if (!t.isEmpty() && !t.startsWith("#")) excludes.add(t);
        }
        if (Files.exists(to)) {
            try (var s = Files.walk(to)) {
                for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
            }
        }
        Files.createDirectories(to);
        Set<String> used = new TreeSet<>();
        int copied = 0, left = 0;
        for (String root : o.getOrDefault("roots", "src/main/java").split(",")) {
            Path r = base.resolve(root.trim());
            if (!Files.isDirectory(r)) continue;
            try (var s = Files.walk(r)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().toList()) {
                    String rel = base.relativize(f).toString().replace('\\', '/');
                    String hit = null;
                    for (String e : excludes) {
                        if (e.endsWith("/") ? rel.startsWith(e) : rel.equals(e)) { hit = e; break; }
                    }
                    if (hit != null) { used.add(hit); left++; continue; }
                    Path t = to.resolve(r.relativize(f).toString());
                    Files.createDirectories(t.getParent());
                    Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                    copied++;
                }
            }
        }
        List<String> stale = new ArrayList<>(excludes);
        stale.removeAll(used);
        if (!stale.isEmpty()) System.out.println("[CopySources] list entries that match no file: " + stale);
        if (o.containsKey("report")) {
            Path rep = Path.of(o.get("report"));
            Files.createDirectories(rep.toAbsolutePath().getParent());
            Files.writeString(rep, "copied " + copied + "\nexcluded " + left + "\n");
        }
        System.out.println("[CopySources] " + copied + " files copied to " + to + ", " + left + " left out of the build");
    }
}
