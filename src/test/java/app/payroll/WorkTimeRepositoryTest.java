/*
 * Exercises the payroll repository against a new Robolectric database in each test. setUp clears
 * the singletons first, so getInstance builds a repository for this test's application. Each test
 * then saves rows and reads them back by day, date range, type or month. The only shared state is
 * the context and repository fields set in setUp, and no test depends on another having run. The
 * tests cover work times split into normal and overtime, hourly prices, day subsidies and fines of
 * type 0 or 1, rejection of any other type, and SubsidyFineManager's month lists and totals.
 */
package app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.shift.ShiftType;

import com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.MonthSubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkTimeRepositoryTest {
    private Context context;
    private WorkTimeRepository repository;

    @Before
    public void setUp() throws Exception {
        // This must run before getInstance, so that the repository is built anew for this test's
        // application and not reused from an earlier test.
        DbReset.reset();
        context = RuntimeEnvironment.getApplication();
        repository = WorkTimeRepository.getInstance(context);
    }

    /**
     * The creation date is a fixed value so that the check after reading it back can compare exact
     * milliseconds; day is a yyyymmdd-style int, as the range queries below expect.
     */
    private WorkTime workTime(ShiftType type, int minutes, int priceId, int day) {
        WorkTime workTime = new WorkTime();
        workTime.setRank(type.value);
        workTime.setDuration(minutes);
        workTime.setWorkPriceId(priceId);
        workTime.setTargetDate(day);
        workTime.setCreateDate(new Date(1767600000000L));
        return workTime;
    }

    @Test
    public void normalAndOvertimeWorkIsSavedReadUpdatedAndDeleted() {
        repository.saveWorkPrices(context, new WorkPrice("base", 20f));
        int priceId = repository.getFirstWorkPrice(context).getId();
        // Two rows land on 20260105 (480 minutes of night shift and 90 of overtime) and one on
        // 20260210, which lies outside the January range used below.
        repository.saveWorkTimes(context, workTime(ShiftType.NIGHT, 480, priceId, 20260105),
                workTime(ShiftType.WORK_OVERTIME, 90, priceId, 20260105),
                workTime(ShiftType.DAY, 300, priceId, 20260210));

        assertEquals(2, repository.getWorkTimesByDay(context, 20260105).size());
        // The primary work time of a day is its non-overtime row, so the night shift is expected
        // here and not the overtime.
        WorkTime normal = repository.getPrimaryWorkTime(context, 20260105);
        assertEquals(ShiftType.NIGHT.value, normal.getRank());
        assertEquals(1767600000000L, normal.getCreateDate().getTime());
        assertEquals(90, repository.getOvertimeWorkTime(context, 20260105).getDuration());
        // Only the two January rows fall in 20260101 to 20260131; they split into one normal and
        // one overtime row.
        assertEquals(2, repository.getWorkTimesInRange(context, 20260101, 20260131).size());
        assertEquals(1, repository.getNormalWorkTimes(context, 20260101, 20260131).size());
        assertEquals(1, repository.getOvertimeWorkTimes(context, 20260101, 20260131).size());
        // A range with no rows gives null, not an empty list.
        assertNull(repository.getOvertimeWorkTimes(context, 20250101, 20250131));

        // The object read back already carries its stored id, so updating it changes that row in
        // place.
        normal.setDuration(600);
        repository.updateWorkTimes(context, normal);
        assertEquals(600, repository.getPrimaryWorkTime(context, 20260105).getDuration());

        // Deleting the normal row leaves the overtime row, so the day has no primary work time but
        // still has one row.
        repository.deleteWorkTime(context, normal.getId());
        assertNull(repository.getPrimaryWorkTime(context, 20260105));
        assertEquals(1, repository.getWorkTimesByDay(context, 20260105).size());
    }

    @Test
    public void hourlyPricesAreSavedUpdatedFirstAndLast() {
        // With no prices stored, asking for the first price gives null.
        assertNull(repository.getFirstWorkPrice(context));
        repository.saveWorkPrices(context, new WorkPrice("day", 20f), new WorkPrice("night", 25.5f));
        // First and last follow the save order here: "day" was saved first and "night" last.
        WorkPrice first = repository.getFirstWorkPrice(context);
        assertEquals("day", first.getName());
        assertEquals("night", repository.getLastWorkPrice(context).getName());

        first.setValue(22f);
        repository.updateWorkPrices(context, first);
        // The delta is 0, so the float must come back exactly as 22.
        assertEquals(22f, repository.getWorkPrice(context, first.getId()).getValue(), 0f);
        assertEquals(2, repository.getAllWorkPrices(context).size());
    }

    @Test
    public void daySubsidyAndFineAreSavedAndReadByType() {
        DaySubsidyFine subsidy = daySubsidyFine(0, 15f, 20260105);
        // Types 0 and 1 on the same day are stored as separate rows, and each is looked up by the
        // pair of day and type.
        repository.saveDaySubsidyFines(context, subsidy, daySubsidyFine(1, 8f, 20260105),
                daySubsidyFine(0, 5f, 20260106));

        assertEquals(15f, repository.getDaySubsidyFine(context, 20260105, 0).getValue(), 0f);
        assertEquals(8f, repository.getDaySubsidyFine(context, 20260105, 1).getValue(), 0f);
        // The type-0 rows on 20260105 and 20260106 both fall in January, which gives 2.
        assertEquals(2, repository.getDaySubsidyFines(context, 20260101, 20260131, 0).size());
        assertNull(repository.getDaySubsidyFine(context, 20260106, 1));

        DaySubsidyFine stored = repository.getDaySubsidyFine(context, 20260105, 0);
        stored.setValue(30f);
        repository.updateDaySubsidyFines(context, stored);
        assertEquals(30f, repository.getDaySubsidyFine(context, 20260105, 0).getValue(), 0f);
    }

    @Test
    public void aTypeOtherThanSubsidyOrFineRefusesTheWholeBatch() {
        try {
            repository.saveDaySubsidyFines(context, daySubsidyFine(0, 1f, 20260107), daySubsidyFine(2, 1f, 20260107));
            fail("type 2 accepted");
        } catch (IllegalArgumentException expected) {
        }
        assertNull(repository.getDaySubsidyFine(context, 20260107, 0));
        MonthSubsidyFine month = MonthSubsidyFine.newSubsidy("x");
        month.setType(3);
        try {
            repository.saveMonthSubsidyFines(context, month);
            fail("type 3 accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    private static DaySubsidyFine daySubsidyFine(int type, float value, int day) {
        DaySubsidyFine fine = new DaySubsidyFine();
        fine.setType(type);
        fine.setValue(value);
        fine.setTargetDate(day);
        return fine;
    }

    /**
     * The month lists hold one entry for each built-in name, with stored values filled in, while
     * the totals add only selected items.
     */
    @Test
    public void monthItemsAreLoadedSavedAndTotalled() {
        SubsidyFineManager manager = SubsidyFineManager.getInstance(context);
        List subsidies = manager.loadSubsidyItems(202601);
        // the built-in names, then the ticked default saved for the empty month
        assertEquals(SubsidyFineManager.subsidyTypes.size() + 1, subsidies.size());
        MonthSubsidyFine meal = MonthSubsidyFine.newSubsidy("伙食补贴");
        meal.setTargetMonth(202601);
        meal.setValue(300f);
        meal.setSelected(1);
        repository.saveMonthSubsidyFines(context, meal);
        MonthSubsidyFine tax = MonthSubsidyFine.newFine("个人所得税");
        tax.setTargetMonth(202601);
        tax.setValue(45.5f);
        tax.setSelected(1);
        // Left unselected, so its 100 is stored but kept out of the fine total of 45.5.
        MonthSubsidyFine unticked = MonthSubsidyFine.newFine("病假");
        unticked.setTargetMonth(202601);
        unticked.setValue(100f);
        repository.saveMonthSubsidyFines(context, tax, unticked);

        assertEquals(300f, manager.getSubsidyTotal(202601), 0f);
        assertEquals(45.5f, manager.getFineTotal(202601), 0f);
        List fines = manager.loadFineItems(202601);
        // The stored fines fill the built-in entries and add no rows; the entry at index 2 carries
        // the unselected item's 100.
        assertEquals(SubsidyFineManager.fineTypes.size(), fines.size());
        assertEquals(100f, ((MonthSubsidyFine) fines.get(2)).getValue(), 0f);

        // January's stored items fill January's lists only: February's start clean
        assertEquals(300f, ((MonthSubsidyFine) manager.loadSubsidyItems(202601).get(7)).getValue(), 0f);
        // Index 7 holds the meal entry in both months, so its position comes from the built-in
        // order and not from stored data.
        MonthSubsidyFine febMeal = (MonthSubsidyFine) manager.loadSubsidyItems(202602).get(7);
        MonthSubsidyFine febTax = (MonthSubsidyFine) manager.loadFineItems(202602).get(0);
        assertEquals("伙食补贴", febMeal.getName());
        assertEquals(0, febMeal.getId());
        assertEquals(0f, febMeal.getValue(), 0f);
        assertEquals(0, febMeal.getSelected());
        assertEquals(0, febTax.getId());
        assertEquals(0f, febTax.getValue(), 0f);
        assertEquals(0, febTax.getSelected());
    }

    @Test
    public void readingAnEmptyMonthSavesOneDefaultOfItsOwnKind() {
        SubsidyFineManager manager = SubsidyFineManager.getInstance(context);
        // Each kind is read twice to show that the second read of the month saves no second
        // default.
        manager.getSubsidies(202603);
        manager.getSubsidies(202603);
        manager.getFines(202603);
        manager.getFines(202603);

        List subsidies = repository.getMonthSubsidies(context, 202603);
        List fines = repository.getMonthFines(context, 202603);
        assertEquals(1, subsidies.size());
        // The one saved row of each kind equals the manager's matching default constant.
        assertEquals(SubsidyFineManager.otherSubsidy, subsidies.get(0));
        assertEquals(1, fines.size());
        assertEquals(SubsidyFineManager.otherFine, fines.get(0));
        assertTrue(((MonthSubsidyFine) fines.get(0)).isDefault());
    }
}
