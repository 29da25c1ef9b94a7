/*
 * Checks Additionutil's decimal arithmetic, its money formatting and its inclusive month count
 * against exact expected values, so a binary floating-point error or a wrong rounding rule shows
 * up as a failure.
 */
package com.sq.juzibao.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdditionutilTest {

    @Test
    public void arithmeticIsExactDecimal() {
        // A delta of 0 demands the exact double; plain double addition of 0.1 and 0.2 would give
        // 0.30000000000000004.
        assertEquals(0.3, Additionutil.add(0.1, 0.2), 0);
        assertEquals(5526.4, Additionutil.add(Additionutil.add(1768.8, 3537.6), 220.0), 0);
        assertEquals(0.1, Additionutil.sub(1.0, 0.9), 0);
        assertEquals(6217.36, Additionutil.sub(6267.36, Additionutil.add(20, 30.0)), 0);
        // div rounds halves up at the given scale: 150/60 = 2.5 gives 3, 125/60 ≈ 2.083 gives 2,
        // and 1/3 at scale 2 gives 0.33.
        assertEquals(3.0, Additionutil.div(150, 60, 0), 0);
        assertEquals(2.0, Additionutil.div(125, 60, 0), 0);
        assertEquals(0.33, Additionutil.div(1, 3, 2), 0);
    }

    @Test
    public void moneyTextsKeepTheirDecimals() {
        assertEquals("5360.00", Additionutil.DF(5360));
        assertEquals("2047.50", Additionutil.DF(2047.5));
        // 1.005 must become 1.01 even though the nearest double lies just below 1.005, so DF
        // cannot round the raw binary value.
        assertEquals("1.01", Additionutil.DF(1.005));
        assertEquals("29.9", Additionutil.OneDf(29.9));
        assertEquals("30.0", Additionutil.OneDf(29.95));
        assertEquals("70.0", Additionutil.OneDf(70));
    }

    @Test
    public void monthCountIncludesBothEndsAcrossYears() {
        // Both end months count: November and December of one year plus January and February of
        // the next gives 4, and the same month two years apart gives 25.
        assertEquals(1, Additionutil.time(2024, 2024, 5, 5));
        assertEquals(4, Additionutil.time(2023, 2024, 11, 2));
        assertEquals(25, Additionutil.time(2022, 2024, 1, 1));
    }
}
