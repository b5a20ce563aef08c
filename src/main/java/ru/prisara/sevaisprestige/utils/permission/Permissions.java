/*
 * Maps each prestige command to its permission node string. getPermisson returns that string,
 * which is the form PermissionHelper's checks take.
 */
package ru.prisara.sevaisprestige.utils.permission;

public enum Permissions {

    COMMAND_PRESTIGE_GET("sevaisprestige.command.prestige.get"),
    COMMAND_PRESTIGE_SET("sevaisprestige.command.prestige.set"),
    COMMAND_PRESTIGE_ADD("sevaisprestige.command.prestige.add"),
    COMMAND_PRESTIGE_REDUCE("sevaisprestige.command.prestige.reduce"),
    COMMAND_PRESTIGE_ADD_TO_LVL("sevaisprestige.command.prestige.add_to_lvl"),
    /**
     * The reload and get_snbt nodes sit directly under sevaisprestige.command, not under its
     * prestige branch like the others.
     */
    COMMAND_PRESTIGE_RELOAD("sevaisprestige.command.reload"),
    COMMAND_PRESTIGE_GET_SNBT("sevaisprestige.command.get_snbt");

    private final String permisson;

    Permissions(String permisson) {
        this.permisson = permisson;
    }

    public String getPermisson() {
        return permisson;
    }
}
