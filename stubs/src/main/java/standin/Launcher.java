// Stand-in for Forge's loading: a Java agent running the real Mixin with this class as its service.
package standin;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;

import net.minecraftforge.fml.common.Mod;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

/**
 * Runs as a Java agent. premain boots Mixin, registers the comma-separated configs and installs a
 * class-file transformer that passes each loaded class through the Mixin transformer, which Mixin
 * hands to this service through offer. main then constructs each named mod, prints its annotation
 * value and audits the environment. It finally rethrows any transform error captured earlier.
 */
public class Launcher extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static IMixinTransformer transformer;
    private static Throwable failure;
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    public static void premain(String configs, Instrumentation instrumentation) {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.addConfigurations(configs.split(","));
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                try {
                    // Bootstrap-loaded and org/ classes pass through unchanged, since a null
                    // return keeps the original bytes.
                    return loader == null || name.startsWith("org/") ? null : transformer.transformClassBytes(name, name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    failure = t;
                    return null;
                }
            }
        });
    }

    public static void main(String... modClasses) throws Exception {
        for (String name : modClasses) {
            Class<?> mod = Class.forName(name);
            mod.getConstructor().newInstance();
            System.out.println("Loaded mod " + mod.getAnnotation(Mod.class).value());
        }
        MixinEnvironment.getCurrentEnvironment().audit();
        if (failure != null) throw new IllegalStateException("Mixin failed", failure);
    }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
    }

    public void wire(Phase phase, IConsumer<Phase> phaseConsumer) { phaseConsumer.accept(Phase.DEFAULT); }

    public String getName() { return "Launcher"; }

    public boolean isValid() { return true; }

    public IClassProvider getClassProvider() { return this; }

    public IClassBytecodeProvider getBytecodeProvider() { return this; }

    public ITransformerProvider getTransformerProvider() { return null; }

    public IClassTracker getClassTracker() { return null; }

    public IMixinAuditTrail getAuditTrail() { return null; }

    public Collection<String> getPlatformAgents() { return List.of(); }

    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

    public URL[] getClassPath() { return new URL[0]; }

    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
    }

    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, readerFlags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }

    public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }

    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }

    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
