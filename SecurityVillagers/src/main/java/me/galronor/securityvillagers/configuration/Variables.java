/*
 * Settings are held in static fields that SecurityVillagers.reloadConfiguration fills by
 * reflection. Each field receives the raw value from getConfig().get with no conversion, so the
 * YAML value must already have the field's type.
 */
package me.galronor.securityvillagers.configuration;

import java.util.List;

/**
 * Settings of config.yml, each read from the path of its field name with '_' as a level:
 * world_damage_worlds from world.damage.worlds. World lists hold world names, "*" for all.
 */
public class Variables {
	public static boolean select_enabled;
	public static int select_item;
	public static boolean converter_enabled;
	public static int converter_item;
	public static List<String> converter_worlds;
	public static boolean profession_enabled;
	/**
	 * Professions are looked up by these configured names, ignoring case. With priest set to
	 * Cleric, /sv profession cLeRiC works and priest does not.
	 */
	public static String profession_list_blacksmith;
	public static String profession_list_butcher;
	public static String profession_list_farmer;
	public static String profession_list_librarian;
	public static String profession_list_priest;
	public static List<String> world_interact_worlds;
	public static boolean world_interact_trade;
	public static boolean world_interact_egg;
	public static List<String> world_damage_worlds;
	public static boolean world_damage_hit;
	public static boolean world_damage_arrow;
	public static boolean damage_skeleton;
	public static boolean damage_zombie;
	public static boolean damage_wither;
	public static boolean damage_contact;
	public static boolean damage_suffocation;
	public static boolean damage_fall;
	public static boolean damage_fire;
	public static boolean damage_melting;
	public static boolean damage_lava;
	public static boolean damage_drowning;
	public static boolean damage_explosion;
	public static boolean damage_void;
	public static boolean damage_lightning;
	public static boolean damage_poison;
	public static boolean damage_magic;
	public static boolean damage_fallingblock;
	public static boolean damage_thorns;
	/**
	 * A value of the wrong type for a primitive field, such as prevent: {spawn: maybe}, makes
	 * Field.set throw IllegalArgumentException, which reloadConfiguration lets through.
	 * CommandListenerTest shows the reload command then answering with a failed reload.
	 */
	public static boolean prevent_spawn;
	public static boolean prevent_target;
	public static boolean faction_enable;
	public static boolean faction_preventhit;
	public static boolean faction_preventinteract;
	public static boolean warnupdates;
	public static String update_url;
}
