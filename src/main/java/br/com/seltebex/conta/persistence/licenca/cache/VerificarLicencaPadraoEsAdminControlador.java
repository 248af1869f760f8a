/*
 * Validates a licence by recomputing its release key with Licenciamento and comparing it to the
 * key stored on the licence found for the entity code and system acronym.
 */
package br.com.seltebex.conta.persistence.licenca.cache;

import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.conta.model.licenca.LicencaModel;
import br.com.seltebex.conta.persistence.licenca.LicencaDAO;
import br.com.seltebex.dao.Conexao;

public class VerificarLicencaPadraoEsAdminControlador {

    public boolean licencaEstaValida(Integer codEntidade, String siglaSistema){
        // Opened with a fixed service user and closed by try-with-resources whether the check
        // returns or throws.
        try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_LICENCA)) {
            LicencaModel licencaModel = new LicencaDAO(conexao).buscarLicencasPorModulo(codEntidade, siglaSistema);
            // A licence without a release key (as POST /licenca stores them) cannot match one.
            if (licencaModel.getChaveLiberacao() == null) {
                return false;
            }
            Licenciamento licenciamento = new Licenciamento();

            String keyLiberacao = licenciamento.getChaveLiberacao(licencaModel);

            return licencaModel.getChaveLiberacao().equals(keyLiberacao);
        }
    }

}
