/*
 * Checks the NullChecks helpers. Each check lets a non-null value through and throws on null, each
 * with its own exception type. checkNotNull appends " must not be null" to the name and puts the
 * caller at the top of the trace. checkParameter names both the calling method and the parameter,
 * and equal treats two nulls as equal.
 */
package base.runtime.checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NullChecksTest {

    @Test
    public void checkNotNullAddsToTheMessageAndTheTraceStartsAtTheCaller() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> NullChecks.checkNotNull(null, "name"));
        assertEquals("name must not be null", e.getMessage());
        // The top frame must be the test's, not one inside NullChecks, so the helper's own frames
        // are kept out of the trace.
        assertEquals(NullChecksTest.class.getName(), e.getStackTrace()[0].getClassName());
        // The call runs inside a lambda, whose frame has a generated name that contains the test
        // method's name, hence contains rather than equals.
        assertTrue(e.getStackTrace()[0].getMethodName().contains("checkNotNullAddsToTheMessage"));
    }

    @Test
    public void checkStateAndCheckArgumentKeepTheMessage() {
        assertEquals("state", assertThrows(IllegalStateException.class,
                () -> NullChecks.checkState(null, "state")).getMessage());
        assertEquals("argument", assertThrows(IllegalArgumentException.class,
                () -> NullChecks.checkArgument(null, "argument")).getMessage());
    }

    @Test
    public void checkParameterNamesTheCallingMethodAndParameter() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, this::callWithNull);
        assertEquals("Parameter specified as non-null is null: method "
                + NullChecksTest.class.getName() + ".callWithNull, parameter value", e.getMessage());
    }

    /**
     * The null goes through this named private method so the expected message can name
     * callWithNull as the caller.
     */
    private void callWithNull() {
        NullChecks.checkParameter(null, "value");
    }

    @Test
    public void nonNullValuesPass() {
        // Empty strings are not null, so none of these four calls may throw.
        NullChecks.checkNotNull("", "name");
        NullChecks.checkState("", "state");
        NullChecks.checkArgument("", "argument");
        NullChecks.checkParameter("", "value");
    }

    @Test
    public void equalTreatsTwoNullsAsEqual() {
        assertTrue(NullChecks.equal(null, null));
        assertFalse(NullChecks.equal(null, "a"));
        assertFalse(NullChecks.equal("a", null));
        // new String gives a distinct object, so this passes only if equal compares by equals and
        // not by identity.
        assertTrue(NullChecks.equal("a", new String("a")));
    }
}
