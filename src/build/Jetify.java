// Rewrites AARs compiled against the old Android support library to AndroidX (what Gradle's
// android.enableJetifier does). Run in single-file source mode: java -cp "jetifier/*" Jetify.java OUT AAR...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        File outDir = new File(args[0]);
        // createProcessor4 takes its flags by position only, so adding or reordering arguments
        // changes the mapping run without a compile error.
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // args[0] is the output directory and every later argument is one AAR.
        for (int i = 1; i < args.length; i++) {
            File in = new File(args[i]);
            // Each output keeps its input's file name, so two AARs with the same name overwrite
            // each other.
            processor.transform2(Set.of(new FileMapping(in, new File(outDir, in.getName()))), false, false);
        }
    }
}
