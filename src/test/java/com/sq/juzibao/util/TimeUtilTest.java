/*
 * Checks TimeUtil's month arithmetic, both relative to today and from a fixed day, and its
 * conversion of an order time text to epoch seconds, with the default time zone pinned for that
 * last check.
 */
package com.sq.juzibao.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeUtilTest {

    @Test
    public void monthsAheadWrapOverTheYearEnd() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 12 minus it is the number of months to next January; in
        // October (9), for example, that is 3.
        int toJanuary = 12 - now.get(Calendar.MONTH);
        assertEquals((now.get(Calendar.YEAR) + 1) + "-1", TimeUtil.getNianYue(toJanuary));
        assertEquals("1", TimeUtil.getYueYue(toJanuary));
        // One month fewer lands on December of the current year, and months are printed without
        // leading zeros.
        assertEquals("12", TimeUtil.getYueYue(toJanuary - 1));
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1), TimeUtil.getNianYue(0));
    }

    @Test
    public void yearMonthTextsAndMonthsBefore() {
        Date leapDay = new GregorianCalendar(2024, Calendar.FEBRUARY, 29).getTime();
        // getTime pads the month to two digits. getnianjian steps back whole months, so three back
        // from February crosses into November of the previous year.
        assertEquals("2024-02", TimeUtil.getTime(leapDay));
        assertEquals("2024-01", TimeUtil.getnianjian(leapDay, 1));
        assertEquals("2023-11", TimeUtil.getnianjian(leapDay, 3));
    }

    @Test
    public void orderTimeTextBecomesEpochSeconds() {
        TimeZone zone = TimeZone.getDefault();
        // The expected seconds hold only at UTC+8, so the default zone is set here and restored in
        // finally, leaving other tests with their own zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("1714521600", TimeUtil.dataTwo("2024-05-01 08:00:00"));
            assertEquals("1714566615", TimeUtil.dataTwo("2024-05-01 20:30:15"));
            // A text without the time part gives "0" rather than an exception.
            assertEquals("0", TimeUtil.dataTwo("2024-05-01"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
