// Stand-in for Fabric Loader: a Java agent that reads each fabric.mod.json, applies its mixins and runs its entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.ISyntheticClassInfo;
import org.spongepowered.asm.service.ISyntheticClassRegistry;

public class StandInLoader {
    private static boolean started;

    public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
        instrumentation.redefineModule(ClassLoader.class.getModule(), Set.of(), Map.of(),
                Map.of("java.lang", Set.of(StandInLoader.class.getModule())), Set.of(), Map.of());
        Method defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        defineClass.setAccessible(true);

        MixinBootstrap.init();
        for (JsonObject mod : mods()) {
            // Fabric also allows a mod with no mixins key and entries given as objects with a
            // config key; here the key must exist, or getAsJsonArray yields null and the loop
            // throws, and each entry must be a string.
            for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = StandInMixinService.transformerFactory.createTransformer();

        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null) return null;
                try {
                    byte[] transformed = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    if (transformed == bytes) return null;
                    // Mixin copies a mixin's anonymous classes into synthetic classes that no jar holds: define them here.
                    ISyntheticClassRegistry synthetics = transformer.getExtensions().getSyntheticClassRegistry();
                    for (String reference : references(transformed)) {
                        ISyntheticClassInfo synthetic = synthetics.findSyntheticClass(reference);
                        if (synthetic != null && !synthetic.isLoaded()) {
                            byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), synthetic.getClassName());
                            defineClass.invoke(loader, synthetic.getClassName(), generated, 0, generated.length);
                        }
                    }
                    return transformed;
                } catch (Throwable e) {
                    // The JVM drops what a transformer throws: show it, and the class loads as it is.
                    e.printStackTrace();
                    return null;
                }
            }
        });
    }

    private static Set<String> references(byte[] bytes) {
        Set<String> names = new HashSet<>();
        new ClassReader(bytes).accept(new ClassRemapper(null, new Remapper() {
            @Override
            public String map(String internalName) {
                names.add(internalName);
                return internalName;
            }
        }), 0);
        return names;
    }

    private static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new JsonParser().parse(reader).getAsJsonObject());
            }
        }
        return mods;
    }

    public static synchronized void runEntrypoints() {
        if (started) return;
        started = true;
        try {
            for (JsonObject mod : mods()) {
                // Fabric also allows a mod with no entrypoints, entries given as objects with
                // value and adapter keys, and Class::member references; here each entry must be a
                // class name with a public no-argument constructor.
                for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                    ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
                }
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
