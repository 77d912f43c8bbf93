/*
 * Shift kinds, each with a display label, a stored integer value and a hex colour.
 */
package app.shift;

public enum ShiftType {
    /**
     * 默认,
     * 白班,
     * 夜班,
     * 早班,
     * 中班,
     * 晚班,
     * 休息,
     * 加班
     */
    DEFAULT("默认", 0, "#FFFFFF"), DAY("白班", 1, "#FD6B6D"), NIGHT("夜班", 2, "#6956EA"), MORNING("早班", 3, "#26D6D6"), NOON("中班", 4, "#07CB7C"), AFTERNOON("晚班", 5, "#446FFB"), REST("休息", 6, "#FF9F20"), WORK_OVERTIME("加班", 7, "#000000");

    ShiftType(String label, int value, String color) {
        this.label = label;
        this.value = value;
        this.colorHex = color;
    }

    public String label;
    public int value;
    public String colorHex;

    /**
     * Scans all constants in order; an unmatched value, such as 8 or -1, falls back to DEFAULT
     * rather than failing.
     */
    public static ShiftType fromValue(int value) {
        for (ShiftType type : values()) {
            if (value == type.value) {
                return type;
            }
        }
        return DEFAULT;
    }
}
