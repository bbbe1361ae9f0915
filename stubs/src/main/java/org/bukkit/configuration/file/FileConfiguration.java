// Bukkit API stand-in, handing on to bspfsystems' YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;

import lombok.experimental.Delegate;

public abstract class FileConfiguration {

    @Delegate(types = Members.class)
    private final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();

    private interface Members {
        boolean contains(String path);
        void set(String path, Object value);
        String getString(String path);
        int getInt(String path);
        long getLong(String path);
        boolean getBoolean(String path);
        /**
         * Throws any Exception here; Bukkit declares IOException and
         * InvalidConfigurationException.
         */
        void load(File file) throws Exception;
        void save(File file) throws IOException;
    }
}
