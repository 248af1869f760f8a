/*
 * Wraps a list of UUIDs under the single property data, as a Lombok @Data bean.
 */
package br.com.seltebex.conta.business.licenca;

import java.util.List;
import java.util.UUID;

import lombok.Data;

@Data
public class ParametroRequestList {

    private List<UUID> data;
}
