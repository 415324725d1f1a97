/* Stand-in for the Minecraft server (Bukkit 1.8.8 API): only what StaffTools calls. */
package org.bukkit.plugin.java;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public final class JavaPluginLoader {
    private JavaPluginLoader() {
    }

    /**
     * Reads plugin.yml from the loader, creates its main class and puts each declared command into
     * the command map under its name and aliases, lower-cased. Enabling is left to the caller.
     */
    @SuppressWarnings("unchecked")
    public static JavaPlugin loadPlugin(ClassLoader loader, Map<String, PluginCommand> commandMap) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new FileNotFoundException("plugin.yml");
            }
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.name = (String) description.get("name");
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : commands == null
                ? Collections.<String, Map<String, Object>>emptyMap().entrySet() : commands.entrySet()) {
            Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
            List<String> names = aliases == null ? Collections.<String>emptyList()
                    : aliases instanceof List ? (List<String>) aliases : Collections.singletonList(aliases.toString());
            PluginCommand command = new PluginCommand(entry.getKey(), plugin);
            commandMap.put(entry.getKey().toLowerCase(), command);
            for (String alias : names) {
                commandMap.putIfAbsent(alias.toLowerCase(), command);
            }
        }
        return plugin;
    }
}
