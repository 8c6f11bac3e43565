/*
 * Checks that message text comes back raw when no parameters are given and goes through
 * MessageFormat when they are, and that an unknown key throws MissingResourceException.
 */
package oracle.cloud.common.jms.l10n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.jupiter.api.Test;

class JmsCloudTextTest {

    @Test
    void textIsFormattedOnlyWhenParametersAreGiven() {
        String raw = JmsCloudText.get(Locale.ENGLISH, JmsCloudText.ENDPOINT_ERROR_MSG);
        assertTrue(raw.contains("can't"));
        // An empty parameter array counts as no parameters, so the text keeps its quote.
        assertEquals(raw, JmsCloudText.getString(JmsCloudText.ENDPOINT_ERROR_MSG, new Object[0]));
        // With parameters the text goes through MessageFormat, which takes a single quote as quoting.
        assertEquals(raw.replace("'", ""), JmsCloudText.get(Locale.ENGLISH, JmsCloudText.ENDPOINT_ERROR_MSG, "x"));
        assertThrows(MissingResourceException.class, () -> JmsCloudText.getString("no.such.key"));
    }
}
