/*
 * Rewrites each class file named on the command line in place, swapping support-library class
 * names for their AndroidX or Material equivalents. The anonymous Remapper replaces the first
 * PREFIXES key that a name starts with, and ASM's ClassRemapper applies it to every class
 * reference while copying the class into a ClassWriter. Names already in AndroidX form match no
 * key, so running the tool again leaves a file unchanged.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites, in place, class files that still name the old Android support library to the AndroidX
 * classes that replaced it (what Jetifier does in an Android build). Some served AARs
 * (SmartRefreshLayout 2.x) were built against the support library.
 * Usage: java -cp asm.jar:asm-commons.jar tools/Jetify.java file.class...
 */
public class Jetify {
    /**
     * Order matters: the ViewPager entry must stay ahead of the broader android/support/v4/view/
     * key, or ViewPager would be mapped into androidx/core/view.
     */
    static final Map<String, String> PREFIXES = new LinkedHashMap<>();

    static {
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        PREFIXES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        PREFIXES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        PREFIXES.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"); // also FragmentActivity, FragmentManager
        PREFIXES.put("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
        PREFIXES.put("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");
        PREFIXES.put("android/support/v4/content/", "androidx/core/content/");
        PREFIXES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PREFIXES.put("android/support/v4/view/", "androidx/core/view/");
        PREFIXES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        PREFIXES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        // Matching by prefix carries nested classes along, so
                        // android/support/design/widget/AppBarLayout$Behavior becomes
                        // com/google/android/material/appbar/AppBarLayout$Behavior.
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        for (String arg : args) {
            Path file = Path.of(arg);
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            // With flags 0 here and in accept, the existing frames and stack sizes are copied
            // unchanged, which stays valid because only names change.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            // If one file fails, the loop stops: files already processed stay rewritten and later
            // ones are left as they were.
            Files.write(file, writer.toByteArray());
        }
    }
}
