/*
 * Converts dd-MM-yyyy text into a java.util.Date at the start of that day, registered as a Spring
 * Converter for binding String values.
 */
package br.com.seltebex.conta.view.infra.converters;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import org.springframework.core.convert.converter.Converter;
import org.springframework.stereotype.Component;

@Component
public class ContaDateConverter implements Converter<String, Date>
{
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    @Override
    public Date convert(String source)
    {
        if(source == null) return null;
        LocalDate localDate = LocalDate.parse(source,formatter );
        // Midnight is resolved in the JVM default zone, so the resulting instant varies by host.
        return Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
}
