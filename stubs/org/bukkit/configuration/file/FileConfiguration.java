// Stand-in for Bukkit's FileConfiguration, on commons-configuration2.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;
import org.apache.commons.configuration2.YAMLConfiguration;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.apache.commons.configuration2.io.FileHandler;

public class FileConfiguration extends YAMLConfiguration {
	public void createSection(String path) { setProperty(path, Map.of()); }
	public void set(String path, Object value) { setProperty(path, value); }

	/**
	 * A missing file loads nothing here, whereas Bukkit's load throws FileNotFoundException.
	 */
	public void load(File file) {
		try {
			if (file.exists()) {
				new FileHandler(this).load(file);
			}
		} catch (ConfigurationException exception) {
			exception.printStackTrace();
		}
	}

	public void save(File file) throws IOException {
		try {
			new FileHandler(this).save(file);
		} catch (ConfigurationException exception) {
			throw new IOException(exception);
		}
	}
}
