// Stand-in for the game's TypeScript runtime, a host that is not rebuilt here: each line of script
// it is given to run on the TypeScript side is logged under the tag "ScriptRuntime".
package gameruntime;

import android.util.Log;

public class ScriptRuntime {
    public static void evalString(String script) {
        Log.i("ScriptRuntime", script);
    }
}
