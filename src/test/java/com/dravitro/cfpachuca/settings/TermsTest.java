/*
 * Collects every term key that the app's compiled classes pass straight to AppUtil.getTerm, by
 * reading the class files with ASM, and checks that each key has a value once a guest session is
 * up. termKeysInTheAppsCode finds each getTerm call and hands the instruction before it to
 * addKeys. addKeys steps back to the string literal or static String field that supplied the
 * argument. Keys built any other way, such as from a parameter or a concatenation, are not
 * collected.
 */
package com.dravitro.cfpachuca.settings;

import static org.junit.Assert.assertEquals;

import com.dravitro.cfpachuca.AppTest;

import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

/** The terms: every key the app's code hands AppUtil.getTerm as a literal or a constant. */
public class TermsTest extends AppTest {

    @Test
    public void everyKeyTheCodeAsksForHasASpanishValue() throws Exception {
        Set<String> keys = termKeysInTheAppsCode();
        startAsGuest();

        List<String> missing = new ArrayList<>();
        for (String key : keys) {
            // A lookup that gives back the key itself counts as a key with no value.
            if (AppUtil.getTerm(key).equals(key)) {
                missing.add(key);
            }
        }
        // Comparing with an empty list makes a failure print every missing key, in sorted order
        // because they come from a TreeSet.
        assertEquals("keys without a value in the seed", new ArrayList<>(), missing);
    }

    /** The keys of the app's compiled classes: what goes straight into AppUtil.getTerm(String). */
    private static Set<String> termKeysInTheAppsCode() throws Exception {
        // Normalizing drops AppUtil.class and the four package folders com, dravitro, cfpachuca
        // and settings, so the walk starts at the root of the class output that holds AppUtil.
        Path classes = Paths.get(TermsTest.class.getClassLoader()
                .getResource("com/dravitro/cfpachuca/settings/AppUtil.class").toURI()).resolve("../../../../..").normalize();
        Set<String> keys = new TreeSet<>();
        List<Path> files = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(classes)) {
            // The paths are gathered first, so the walk's stream is closed before any class file
            // is opened.
            walk.filter(file -> file.toString().endsWith(".class")).forEach(files::add);
        }
        for (Path file : files) {
            ClassNode type = new ClassNode();
            try (InputStream in = Files.newInputStream(file)) {
                // Flags 0 keep labels, line numbers and frames in the instruction list; addKeys
                // steps over them because their opcode is -1.
                new ClassReader(in).accept(type, 0);
            }
            for (MethodNode method : type.methods) {
                for (AbstractInsnNode insn : method.instructions) {
                    // Any overload of getTerm declared on AppUtil counts; calls made through
                    // another owner class are not seen.
                    if (insn instanceof MethodInsnNode && ((MethodInsnNode) insn).owner.equals("com/dravitro/cfpachuca/settings/AppUtil")
                            && ((MethodInsnNode) insn).name.equals("getTerm")) {
                        addKeys(method, insn.getPrevious(), keys);
                    }
                }
            }
        }
        return keys;
    }

    /**
     * The key that the instructions before a call leave for it: a string constant, or a static
     * string field's value; both branches of a "?:" are followed back.
     */
    private static void addKeys(MethodNode method, AbstractInsnNode insn, Set<String> keys) throws Exception {
        // Worked example for cond ? "a" : "b". Walking back from the call reaches the join label,
        // finds the GOTO that jumps there and recurses from the LDC "a" before that GOTO. The walk
        // then continues back to LDC "b".
        while (insn != null && insn.getOpcode() < 0) {
            if (insn instanceof LabelNode) {
                for (AbstractInsnNode other : method.instructions) {
                    if (other.getOpcode() == Opcodes.GOTO && ((JumpInsnNode) other).label == insn) {
                        addKeys(method, other.getPrevious(), keys);
                    }
                }
            }
            insn = insn.getPrevious();
        }
        if (insn instanceof LdcInsnNode && ((LdcInsnNode) insn).cst instanceof String) {
            keys.add((String) ((LdcInsnNode) insn).cst);
        } else if (insn instanceof FieldInsnNode && insn.getOpcode() == Opcodes.GETSTATIC
                && ((FieldInsnNode) insn).desc.equals("Ljava/lang/String;")) {
            FieldInsnNode field = (FieldInsnNode) insn;
            // Class.forName runs the owner's static initializer. getField finds public fields
            // only, so a key held in a non-public field throws and fails the test.
            keys.add((String) Class.forName(field.owner.replace('/', '.')).getField(field.name).get(null));
        }
    }
}
