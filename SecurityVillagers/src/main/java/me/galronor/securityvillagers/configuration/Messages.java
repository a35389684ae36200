/*
 * Message texts are held in static fields that SecurityVillagers.reloadConfiguration fills by
 * reflection over every public field. A field's name is its key, so renaming a field changes which
 * text it reads.
 */
package me.galronor.securityvillagers.configuration;

/**
 * Messages of config.yml, each read from messages.<field name>, with '&' colour codes.
 */
public class Messages {
	public static String nopermission;
	public static String selected;
	public static String convert_to_baby;
	public static String convert_to_adult;
	public static String rename_done;
	public static String rename_remove;
	public static String profession_done;
	public static String profession_wrongcmd;
	public static String profession_current;
	public static String interact_trade;
	public static String interact_egg;
	public static String interact_hit;
	public static String interact_shoot;
	public static String availableupdate;
}
