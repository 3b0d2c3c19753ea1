package GarteNor.android;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in server (stubs/, standin.server.StandInServer) in a JVM of its own: the client's
 * platform statics in this JVM's Robolectric sandbox must not be the server's. Its output goes to
 * target/standin/server-&lt;port&gt;.log; a pid file there names it and this JVM while it runs, so that
 * a later run stops a server whose JVM died without stopping it.
 */
final class StandInProcess
{
    private static final String SERVER_CLASS = "standin.server.StandInServer";
    private static final String READY = "[StandIn] Listening on ";
    private static final File DIR = new File("target", "standin");
    private static final long JVM_START = ProcessHandle.current().info().startInstant()
            .map(java.time.Instant::toEpochMilli).orElse(System.currentTimeMillis());

    private final Process m_process;
    private final Thread m_hook;
    private final File m_pidFile;
    private final File m_properties;

    /**
     * Starts a server and returns once it takes connections.
     *
     * @param port the port to listen at, written into a copy of client.properties; 0 for the one
     *        client.properties names
     * @param settings the server's settings, "name=value", and system properties for its JVM,
     *        "-Dname=value"; this JVM's "standin.*" properties are passed on too
     * @throws IOException if the server ends before it takes connections
     */
    StandInProcess(int port, String... settings) throws IOException
    {
        DIR.mkdirs();
        stopOrphans();
        List<String> command = new ArrayList<String>();
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        for (String property : System.getProperties().stringPropertyNames())
        {
            if (property.startsWith("standin."))
            {
                command.add("-D" + property + "=" + System.getProperty(property));
            }
        }
        for (String setting : settings)
        {
            if (setting.startsWith("-D"))
            {
                command.add(setting);
            }
        }
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add(SERVER_CLASS);
        String name = port > 0 ? Integer.toString(port) : "configured";
        m_properties = new File(DIR, "client-" + name + ".properties");
        if (port > 0)
        {
            List<String> lines = new ArrayList<String>();
            for (String line : Files.readAllLines(new File("src/main/assets/client.properties").toPath(), StandardCharsets.UTF_8))
            {
                lines.add(line.startsWith("CLIENTSERVICE$AUTH_PORT") ? "CLIENTSERVICE$AUTH_PORT=" + port : line);
            }
            Files.write(m_properties.toPath(), lines, StandardCharsets.UTF_8);
            command.add("properties=" + m_properties.getPath());
        }
        for (String setting : settings)
        {
            if (!setting.startsWith("-D"))
            {
                command.add(setting);
            }
        }

        m_process = new ProcessBuilder(command).redirectErrorStream(true).start();
        m_hook = new Thread("StandInProcess-stop")
        {
            @Override
            public void run()
            {
                m_process.destroy();
            }
        };
        Runtime.getRuntime().addShutdownHook(m_hook);
        m_pidFile = new File(DIR, "server-" + name + ".pid");
        Files.write(m_pidFile.toPath(), (m_process.pid() + " " + ProcessHandle.current().pid()).getBytes(StandardCharsets.UTF_8));

        final BufferedReader out = new BufferedReader(new InputStreamReader(m_process.getInputStream(), StandardCharsets.UTF_8));
        final PrintWriter log = new PrintWriter(new OutputStreamWriter(
                new FileOutputStream(new File(DIR, "server-" + name + ".log")), StandardCharsets.UTF_8), true);
        StringBuilder text = new StringBuilder();
        String line;
        while ((line = out.readLine()) != null && !line.startsWith(READY))
        {
            log.println(line);
            text.append(line).append('\n');
        }
        if (line == null)
        {
            log.close();
            stop();
            throw new IOException("The stand-in server ended before it took connections:\n" + text);
        }
        log.println(line);
        Thread copy = new Thread("StandInProcess-log")
        {
            @Override
            public void run()
            {
                try
                {
                    String next;
                    while ((next = out.readLine()) != null)
                    {
                        log.println(next);
                    }
                }
                catch (IOException e)
                {
                    // the server ended
                }
                log.close();
            }
        };
        copy.setDaemon(true);
        copy.start();
    }

    /** Stops the server. */
    void stop()
    {
        m_process.destroy();
        try
        {
            if (!m_process.waitFor(5, TimeUnit.SECONDS))
            {
                m_process.destroyForcibly();
            }
        }
        catch (InterruptedException e)
        {
            m_process.destroyForcibly();
            Thread.currentThread().interrupt();
        }
        Runtime.getRuntime().removeShutdownHook(m_hook);
        m_pidFile.delete();
        m_properties.delete();
    }

    /**
     * Stops the servers of a JVM that has ended (their pid file names it) and removes the files of
     * earlier runs; those of this JVM's runs and of running servers stay.
     */
    private static void stopOrphans() throws IOException
    {
        File[] files = DIR.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
        {
            String name = files[i].getName();
            if (name.endsWith(".pid"))
            {
                String[] pids = new String(Files.readAllBytes(files[i].toPath()), StandardCharsets.UTF_8).trim().split(" ");
                if (pids.length == 2 && !ProcessHandle.of(Long.parseLong(pids[1])).isPresent())
                {
                    ProcessHandle server = ProcessHandle.of(Long.parseLong(pids[0])).orElse(null);
                    if (server != null && server.info().commandLine().orElse("").contains(SERVER_CLASS))
                    {
                        server.destroy();
                    }
                    files[i].delete();
                }
            }
            else if (files[i].lastModified() < JVM_START
                    && !new File(DIR, "server-" + name.substring(name.indexOf('-') + 1, name.lastIndexOf('.')) + ".pid").exists())
            {
                files[i].delete();
            }
        }
    }
}
