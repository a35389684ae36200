/*
 * Handles the /securityvillagers command (alias label sv) for admin actions on villagers:
 * reloading configuration, toggling a selected villager between baby and adult, renaming it, and
 * setting or reporting its profession. Each subcommand checks its own permission node, then,
 * except reload, looks up the villager the sender has selected in the plugin's listSelected map by
 * sender name. Replies go through plugin.sendMessage with configurable Messages texts, or as plain
 * coloured text. Missing or unknown subcommands fall through to printHelp, which has its own
 * permission check.
 */
package me.galronor.securityvillagers.listeners;

import me.galronor.securityvillagers.SecurityVillagers;
import me.galronor.securityvillagers.configuration.Messages;
import me.galronor.securityvillagers.configuration.Variables;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;

public class CommandListener implements CommandExecutor {
	
	/**
	 * Shared plugin instance, used for messaging, the selection map, configuration reload and the
	 * plugin version in the help header.
	 */
	private SecurityVillagers plugin;
	public CommandListener(SecurityVillagers instance)
	{
		plugin = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Either label is accepted, case-insensitively; any other label returns false so Bukkit
		// treats the command as unhandled.
		if (label.equalsIgnoreCase("securityvillagers") || label.equalsIgnoreCase("sv")) {
    		if (args.length > 0)
    		{
    			// Subcommands match case-insensitively on the first argument only; later arguments
    			// are read by the branches that need them.
    			if (args[0].equalsIgnoreCase("reload"))
    			{
					// The denial needs both a missing permission and a Player sender, so
					// non-player senders such as the console skip the permission check.
					if (!sender.hasPermission("securityvillagers.admin.reload") && sender instanceof Player) {
						plugin.sendMessage((Player) sender, Messages.nopermission);
					} else {
						try {
							// Any exception from the reload is caught and reported to the sender
							// in red.
							plugin.reloadConfiguration();
							sender.sendMessage(ChatColor.GREEN + "SV Configuration reloaded");
						} catch (Exception e) {
							sender.sendMessage(ChatColor.DARK_RED + "SV failed reload");
						}
					}
    			}
    			else if (args[0].equalsIgnoreCase("changeage"))
    			{
					if (!sender.hasPermission("securityvillagers.admin.changeage") && sender instanceof Player) {
						plugin.sendMessage((Player) sender, Messages.nopermission);
					} else {
						// The selection is keyed by the sender's name; a null result means nothing
						// is selected and the command stops with a prompt.
						Villager vil = plugin.listSelected.get(sender.getName());
						if (vil == null) {
							sender.sendMessage(ChatColor.DARK_RED + "Select a villager first.");
						} else if (vil.isAdult())
						{
							vil.setBaby();
							plugin.sendMessage((Player) sender, Messages.convert_to_baby);
						} else {
							vil.setAdult();
							plugin.sendMessage((Player) sender, Messages.convert_to_adult);
						}
					}
    			}
    			else if (args[0].equalsIgnoreCase("rename"))
    			{
					if (!sender.hasPermission("securityvillagers.admin.rename") && sender instanceof Player) {
						plugin.sendMessage((Player) sender, Messages.nopermission);
					} else {
						Villager vil = plugin.listSelected.get(sender.getName());
						if (vil == null) {
							sender.sendMessage(ChatColor.DARK_RED + "Select a villager first.");
						} else if (args.length > 1) {
							// All words after the subcommand are joined, so /sv rename Old Bob
							// sets the name "Old Bob" and puts it in place of %name% in the reply.
							vil.setCustomName(getFinalArg(args, 1));
							plugin.sendMessage((Player) sender, Messages.rename_done.replace("%name%", getFinalArg(args, 1)));
						} else {
							// With no name given, the custom name is set to the empty string and
							// the removal message is sent.
							vil.setCustomName("");
							plugin.sendMessage((Player) sender, Messages.rename_remove);
						}
					}
        		}
				else if (args[0].equalsIgnoreCase("profession")) {
					if (!sender.hasPermission("securityvillagers.admin.profession") && sender instanceof Player) {
						plugin.sendMessage((Player) sender, Messages.nopermission);
					} else {
						Villager vil = plugin.listSelected.get(sender.getName());
						if (vil == null) {
							sender.sendMessage(ChatColor.DARK_RED + "Select a villager first.");
						} else if (args.length > 1) {
							// The argument is compared case-insensitively with the configured
							// profession labels, and the matching label is echoed in the reply; an
							// unmatched name gets the wrong-command message.
							if (args[1].equalsIgnoreCase(Variables.profession_list_blacksmith)) {
								vil.setProfession(Villager.Profession.BLACKSMITH);
								plugin.sendMessage((Player) sender, Messages.profession_done.replace("%profession%", Variables.profession_list_blacksmith));
							} else if (args[1].equalsIgnoreCase(Variables.profession_list_butcher)) {
								vil.setProfession(Villager.Profession.BUTCHER);
								plugin.sendMessage((Player) sender, Messages.profession_done.replace("%profession%", Variables.profession_list_butcher));
							} else if (args[1].equalsIgnoreCase(Variables.profession_list_farmer)) {
								vil.setProfession(Villager.Profession.FARMER);
								plugin.sendMessage((Player) sender, Messages.profession_done.replace("%profession%", Variables.profession_list_farmer));
							} else if (args[1].equalsIgnoreCase(Variables.profession_list_librarian)) {
								vil.setProfession(Villager.Profession.LIBRARIAN);
								plugin.sendMessage((Player) sender, Messages.profession_done.replace("%profession%", Variables.profession_list_librarian));
							} else if (args[1].equalsIgnoreCase(Variables.profession_list_priest)) {
								vil.setProfession(Villager.Profession.PRIEST);
								plugin.sendMessage((Player) sender, Messages.profession_done.replace("%profession%", Variables.profession_list_priest));
							} else {
								plugin.sendMessage((Player) sender, Messages.profession_wrongcmd);
							}
						} else {
							// With no profession argument, the current profession is reported
							// under its configured label; any profession outside these five
							// reaches default and sends nothing.
							switch (vil.getProfession()) {
								case FARMER:
									plugin.sendMessage((Player) sender, Messages.profession_current.replace("%profession%", Variables.profession_list_farmer));
									break;
								case LIBRARIAN:
									plugin.sendMessage((Player) sender, Messages.profession_current.replace("%profession%", Variables.profession_list_librarian));
									break;
								case PRIEST:
									plugin.sendMessage((Player) sender, Messages.profession_current.replace("%profession%", Variables.profession_list_priest));
									break;
								case BLACKSMITH:
									plugin.sendMessage((Player) sender, Messages.profession_current.replace("%profession%", Variables.profession_list_blacksmith));
									break;
								case BUTCHER:
									plugin.sendMessage((Player) sender, Messages.profession_current.replace("%profession%", Variables.profession_list_butcher));
									break;
								default:
									break;
							}
						}
					}
        		} else {
        			// An unknown first argument, including "help", shows the help page.
        			printHelp(sender);
        		}
    		} else {
    			printHelp(sender);
    		}
    		// True is returned for every run of this command, including denied or failed ones, so
    		// Bukkit shows no usage text.
    		return true;
		}
		return false;
	}

	private void printHelp(CommandSender sender)
	{
		if (!sender.hasPermission("securityvillagers.admin.help") && sender instanceof Player) {
			plugin.sendMessage((Player) sender, Messages.nopermission);
    	} else {
    		// The header includes the version read from the plugin description.
    		sender.sendMessage(ChatColor.GRAY + "====== [ " + ChatColor.WHITE + "SecurityVillagers " + plugin.getDescription().getVersion() + ChatColor.GRAY + " ] ======");
    		sender.sendMessage(ChatColor.GRAY + "/sv help " + ChatColor.DARK_GRAY + "- This help page");
    		sender.sendMessage(ChatColor.GRAY + "/sv changeage " + ChatColor.DARK_GRAY + "- Change villager age");
    		// The profession line is listed only when the profession feature is enabled in
    		// Variables.
    		if (Variables.profession_enabled)
    			sender.sendMessage(ChatColor.GRAY + "/sv profession [profession] " + ChatColor.DARK_GRAY + "- Change villager profession");
    		sender.sendMessage(ChatColor.GRAY + "/sv reload " + ChatColor.DARK_GRAY + "- Reload plugin configuration");
    	}
	}


	/**
	 * Joins args from index start to the end with single spaces; for ["rename","Old","Bob"] and
	 * start 1 it returns "Old Bob", and for start at or past the end it returns an empty string.
	 */
	private String getFinalArg (String[] args, int start)
    {
        StringBuilder bldr = new StringBuilder();
        for (int i = start; i < args.length; i++)
        {
            // A space goes before every word but the first, so there is no leading or trailing
            // space.
            if (i != start) bldr.append(" ");
            bldr.append(args[i]);
        }
        return bldr.toString();
    }
}
