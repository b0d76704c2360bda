// Converts library jars that name the old support library (android.support.*) to AndroidX, as Gradle's
// jetifier does: java -cp <jetifier-processor and its dependencies> tools/Jetify.java <out dir> <jar>...
// Run by tools/android-prep.sh, which then unpacks the results into the classes.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // The first argument is the output folder; with no arguments this throws before anything
        // is written.
        File out = new File(args[0]);
        out.mkdirs();
        Set<FileMapping> jars = new HashSet<>();
        for (int i = 1; i < args.length; i++) {
            File in = new File(args[i]);
            // Results keep their input's file name, so inputs sharing a name map to one output
            // file.
            jars.add(new FileMapping(in, new File(out, in.getName())));
        }
        Processor processor = Processor.Companion.createProcessor(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, null, null);
        processor.transform(jars, true);
    }
}
