/*
 * Reads JSON text in dd-MM-yyyy form as a java.util.Date at the start of that day in the JVM
 * default zone; @JsonComponent lets Spring Boot register it with Jackson.
 */
package br.com.seltebex.conta.view.infra.converters;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import org.springframework.boot.jackson.JsonComponent;

@JsonComponent
public class ContaDateJsonConverter extends JsonDeserializer<Date>
{
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    @Override
    public Date deserialize(JsonParser jsonParser, DeserializationContext ctxt) throws IOException, JsonProcessingException
    {
        if(jsonParser.getText() == null) return null;
        // Text that is not two-digit day, two-digit month and four-digit year joined by hyphens
        // makes parse throw DateTimeParseException, which leaves deserialize uncaught.
        LocalDate localDate = LocalDate.parse(jsonParser.getText(),formatter );
        return Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
}
