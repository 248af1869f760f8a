/*
 * Seeds a fixed tree of rows into the acao table as one database update step. The constructor
 * hands a version number to the shared base class, and processar sends one literal INSERT per row
 * through the inherited executor, in the order written. Every row carries the same second value.
 * Where a row's eighth value names another row, that row is always one inserted earlier in this
 * method. The first nine statements create every row that any other row points to.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Holds no state of its own; executor, used in processar, is inherited from AtualizacaoDeBancoBase
 * because this class declares no such field and imports nothing else.
 */
public class Atualizacao420 extends AtualizacaoDeBancoBase {

    /**
     * Passes the version straight to the base class without checking it; nothing in this class
     * reads the value again.
     */
    public Atualizacao420(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    /**
     * Each call runs every statement below in order and never checks for rows already in acao, so
     * calling it twice sends every INSERT again. The statements give no column list, so the nine
     * values of each row are matched to the table's columns by position and must keep that order.
     * Nothing here catches exceptions, so if executar throws, the statements after it are not
     * reached.
     */
    @Override
    public void processar() {
        // This row and the next eight are grouping rows: each has an icon name and a label but
        // NULL for the sixth and seventh values. This one and four others in the group have NULL
        // as their eighth value, so nothing sits above them.
        executor.executar(" INSERT INTO acao VALUES ('7e21f9db-800d-4a43-9497-a853945916f4', 'e0bcc355-767c-4fbb-9973-b883ca265147', 'folder-plus', 'Cadastros', 50, NULL, NULL, NULL, 0); ");
        // Its eighth value is the id of the Cadastros row inserted just above, which makes this
        // row a second level under it; Fornecedores and Produtos below point to Cadastros the same
        // way.
        executor.executar(" INSERT INTO acao VALUES ('393fc862-8df0-4e8d-867a-dad33c27ad08', 'e0bcc355-767c-4fbb-9973-b883ca265147', 'dolly', 'Armazenamento', 10, NULL, NULL, '7e21f9db-800d-4a43-9497-a853945916f4', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('9090e388-2033-4afe-8dec-7e20db69648f', 'e0bcc355-767c-4fbb-9973-b883ca265147', 'address-book', 'Fornecedores', 30, NULL, NULL, '7e21f9db-800d-4a43-9497-a853945916f4', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('9255bc53-9495-4e5b-9e6f-eac6724a31c6', 'e0bcc355-767c-4fbb-9973-b883ca265147', 'box-open', 'Produtos', 20, NULL, NULL, '7e21f9db-800d-4a43-9497-a853945916f4', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('90ad2c04-6752-40df-b0e1-5cbc42641d39', 'e0bcc355-767c-4fbb-9973-b883ca265147', 'exchange-alt', 'Movimentos', 30, NULL, NULL, NULL, 0); ");
        executor.executar(" INSERT INTO acao VALUES ('cbe338bc-32dc-4162-961e-a6e8821bb842', 'e0bcc355-767c-4fbb-9973-b883ca265147', 'cog', 'Configurações', 60, NULL, NULL, NULL, 0); ");
        executor.executar(" INSERT INTO acao VALUES ('01be9e5f-a900-4fcb-9e19-7b2406b99827', 'e0bcc355-767c-4fbb-9973-b883ca265147', 'clipboard', 'Extras', 40, NULL, NULL, NULL, 0); ");
        executor.executar(" INSERT INTO acao VALUES ('4d17b715-37a2-4503-b788-79834b882276', 'e0bcc355-767c-4fbb-9973-b883ca265147', 'clipboard-list', 'Consultas', 35, NULL, NULL, NULL, 0); ");
        // Points to Configurações, which is inserted three statements earlier, so the referenced
        // row already exists when this one is sent. The three notification rows at the end of the
        // method point here in turn, which gives three levels: Configurações, then Notificações,
        // then Cota Financeira, Estoque and Validade.
        executor.executar(" INSERT INTO acao VALUES ('40355280-ed93-403a-85a1-6bff0bbce861', 'e0bcc355-767c-4fbb-9973-b883ca265147', 'bell', 'Notificações', 20, NULL, NULL, 'cbe338bc-32dc-4162-961e-a6e8821bb842', 0); ");

        // From here on most rows have NULL for the icon, a sixth value starting with a slash and a
        // fully qualified view class name as the seventh value. Nearly all of them point to one of
        // the grouping rows above; this one hangs under Produtos.
        executor.executar(" INSERT INTO acao VALUES ('3a31625b-0ab9-4e61-9a94-017332f05e4a', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Classificação de produto', 10, '/classificacao', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeClassificacaoRest', '9255bc53-9495-4e5b-9e6f-eac6724a31c6', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('5ed2ecc2-23c2-4997-bd84-007c6c798609', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Unidade', 50, '/unidade', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeUnidadeRest', '9255bc53-9495-4e5b-9e6f-eac6724a31c6', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('be8a0373-402c-4a4f-92c5-dbd45bce03d5', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Objeto de despesa', 30, '/objeto-despesa', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeObjetoDespesaRest', '9255bc53-9495-4e5b-9e6f-eac6724a31c6', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('f62451f1-30ca-4978-9dcf-9106a8e75512', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Entrada', 10, '/movimento-entrada', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeMovimentoEntradaRest', '90ad2c04-6752-40df-b0e1-5cbc42641d39', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('7d24185f-8fd9-4e63-bfc8-6476bd868a9e', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Saída', 20, '/movimento-saida', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeMovimentoSaidaRest', '90ad2c04-6752-40df-b0e1-5cbc42641d39', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('9755a1a6-293b-43d8-9777-b93ecec58b50', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Transferência', 30, '/transferencia-deposito', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeTransferenciaRest', '90ad2c04-6752-40df-b0e1-5cbc42641d39', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('c8ad2d3e-50e1-4309-93f5-d877bf58cc24', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Devolução Entre Depósito', 40, '/devolucao-deposito', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeDevolucaoRest', '90ad2c04-6752-40df-b0e1-5cbc42641d39', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('3e4d2794-31ef-42e0-a01f-cb0023ea4835', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Devolução para Fornecedor', 50, '/devolucao-fornecedor', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeDevolucaoFornecedorRest', '90ad2c04-6752-40df-b0e1-5cbc42641d39', 0); ");
        // Unlike its neighbours this row has an icon, a path and a class, but NULL as its eighth
        // value, so it sits beside the grouping rows rather than under one; Solicitação de
        // Retirada below is built the same way.
        executor.executar(" INSERT INTO acao VALUES ('a9bb238a-bb72-4f97-98a0-66e1823441fc', 'e0bcc355-767c-4fbb-9973-b883ca265147', 'people-carry', 'Ordem de separação', 20, '/ordem-separacao', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeOrdemSeparacaoRest', NULL, 0); ");
        executor.executar(" INSERT INTO acao VALUES ('3b97291e-0a65-4bb1-85d1-5e5be4b5b8ce', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Configuração', 10, '/configuracao', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConfiguracaoRest', 'cbe338bc-32dc-4162-961e-a6e8821bb842', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('3feb666c-a4d8-4e00-9d05-b13d22d3f1c6', 'e0bcc355-767c-4fbb-9973-b883ca265147', 'list-alt', 'Solicitação de Retirada', 10, '/solicitacao-retirada', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeSolicitacaoRetiradaRest', NULL, 0); ");

        // Rows in this block switch between Armazenamento, Produtos, Fornecedores and Cadastros as
        // parent, so where a statement sits in the method says nothing about where its row sits in
        // the tree; only the eighth value decides that.
        executor.executar(" INSERT INTO acao VALUES ('4652b6e7-4aa4-45c3-8205-4f9306557fa7', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Centro de custo', 10, '/centro-custo', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeCentroCustoRest', '393fc862-8df0-4e8d-867a-dad33c27ad08', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('48411b44-7c95-48af-92e2-8dc7f8ea62f0', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Ocorrência de produto', 40, '/ocorrencia-produto', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeOcorrenciaRest', '9255bc53-9495-4e5b-9e6f-eac6724a31c6', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('af7b75d4-dd8d-4770-8cdf-c16042fd8efc', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Endereço', 20, '/deposito-endereco', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeDepositoEnderecoRest', '393fc862-8df0-4e8d-867a-dad33c27ad08', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('d9912ea5-ccca-4cde-82a6-65db3564b186', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Endereço do Produto', 30, '/endereco-produto', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeEnderecoProdutoRest', '393fc862-8df0-4e8d-867a-dad33c27ad08', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('69c7143e-a911-4810-a933-496fefa47d64', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Produto', 60, '/produto', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeProdutoRest', '9255bc53-9495-4e5b-9e6f-eac6724a31c6', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('81244dc6-2ab5-4231-b77c-58918c1b82a5', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Estrutura de depósito', 40, '/deposito-estrutura', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeDepositoEstruturaRest', '393fc862-8df0-4e8d-867a-dad33c27ad08', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('73344183-37df-4532-8b9d-b9f819bd2b2d', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Depósito', 50, '/deposito', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeDepositoRest', '393fc862-8df0-4e8d-867a-dad33c27ad08', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('af674b68-a31c-4869-941c-43c2950b0806', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Derivação/Componente', 20, '/derivacao-componente', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeDerivacaoComponenteRest', '9255bc53-9495-4e5b-9e6f-eac6724a31c6', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('9fe18a97-c64a-4172-b8ce-dab66b09b54f', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Pessoa', 10, '/pessoa', 'br.com.seltebex.almoxsaude.view.AlmoxSaudePessoaRest', '9090e388-2033-4afe-8dec-7e20db69648f', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('3bb3cee4-ed2f-447d-92dc-69b5f2321f65', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Fornecedor', 20, '/fornecedor', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeFornecedorRest', '9090e388-2033-4afe-8dec-7e20db69648f', 0); ");
        // Points straight at Cadastros rather than at one of its second-level groups, so Cadastros
        // holds both grouping rows and rows with a path and class; Cotas Financeiras further down
        // does the same.
        executor.executar(" INSERT INTO acao VALUES ('eff62a65-768d-4a12-96af-120780d9b7bd', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Tipo de movimentação', 40, '/tipo-movimentacao', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeTipoMovimentacaoRest', '7e21f9db-800d-4a43-9497-a853945916f4', 0); ");

        // Extras, which has no children before this point, gets two here: Inventário and Organizar
        // entradas.
        executor.executar(" INSERT INTO acao VALUES ('ba3411f4-a171-4952-a60b-cca97406f686', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Inventário', 10, '/inventario', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeInventarioRest', '01be9e5f-a900-4fcb-9e19-7b2406b99827', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('808593b1-d7bf-4b95-966b-996850cc2c7a', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Organizar entradas', 20, '/endereco-entrada-produto', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeEnderecoEntradaProdutoRest', '01be9e5f-a900-4fcb-9e19-7b2406b99827', 0); ");
        // This row and the twelve after it point to Consultas, and so do two more rows after the
        // first Cotas Financeiras. Their fifth values rise by ten, from 10 here to 130, then
        // continue with 140 and 150.
        executor.executar(" INSERT INTO acao VALUES ('672c4ab8-2f8e-42d1-8927-0be4fc1d7a84', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Consulta de Estoque', 10, '/consulta-estoque', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaEstoqueRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('d982f07d-31c0-4f6d-95ef-b30b88222ec1', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Consulta de Entrada', 20, '/consulta-entrada', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaEntradaRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('92b0f246-371e-40ed-964b-4d614157641d', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Consulta de Saída', 30, '/consulta-saida', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaSaidaRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('cb90747d-f36d-46e7-bd31-3082a1521451', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Consulta de Consumo', 40, '/consulta-consumo', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaConsumoRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('5f7522a1-7d1d-46de-9a38-ab3cdc89061c', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Balancete', 50, '/consulta-balancete', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaBalanceteRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('aeade5bb-31e7-4c54-b718-28f39a8bd15a', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Anexo de Produto', 60, '/consulta-anexo', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaAnexoRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('b90c5c40-f31b-4b5d-b70d-691a06b61d35', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Consumo médio', 70, '/consulta-consumo-medio', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaConsumoMedioRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('11d73deb-8e78-4a96-be90-c1a047cc7c9b', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Curva ABC', 80, '/consulta-curva-abc', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaCurvaAbcRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('e35baf0c-1315-4427-b246-df312f41ad1e', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Consolidado', 90, '/consulta-consolidado', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaConsolidadoRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('e15751ab-da77-4c22-b94d-8ad916b5008f', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Localização', 100, '/consulta-localizacao', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaLocalizacaoRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('1be294a0-fb28-418e-a5a2-1741be3ed6bf', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Validade', 110, '/consulta-validade', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaValidadeRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('ecdb7616-3bc3-46c6-a512-fd6966245594', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Razão', 120, '/consulta-razao', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaRazaoRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('41b99752-9499-4134-81b7-9d647a222884', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Sugestão de Compra', 130, '/consulta-controle-estoque', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaControleEstoqueRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        // Two rows share the label Cotas Financeiras but differ in id, sixth value, class and
        // parent: this one hangs under Cadastros, the next one under Consultas. Labels are
        // therefore not unique in this data; only the first value tells the rows apart.
        executor.executar(" INSERT INTO acao VALUES ('782fd5c7-dcec-4040-a553-3f5631a4ba45', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Cotas Financeiras', 50, '/cota-financeira', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeCotaFinanceiraRest', '7e21f9db-800d-4a43-9497-a853945916f4', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('64a9e1b5-7410-4bf8-beb3-3e131a1bcf10', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Cotas Financeiras', 140, '/consulta-cota-financeira', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaCotaFinanceiraRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('86853fad-27f1-45cc-bfba-819ef6f4677c', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Saldo Virtual', 150, '/consulta-saldo-virtual', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeSolicitacaoRest', '4d17b715-37a2-4503-b788-79834b882276', 0); ");
        // The ninth value is 1 here, as on the Etiquetas, Esus transfer and three notification
        // rows; every other row in the method uses 0.
        executor.executar(" INSERT INTO acao VALUES ('77555fdf-8619-4725-9b1e-46273b061443', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Fechamento', 30, '/fechamento', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeFechamentoRest', 'cbe338bc-32dc-4162-961e-a6e8821bb842', 1); ");
        // Its sixth value is 'aba-tela' rather than a value starting with a slash, and both the
        // icon and the eighth value are NULL. That makes it the only row with a class name that
        // has neither an icon nor a row above it.
        executor.executar(" INSERT INTO acao VALUES ('d5fdca86-7cd1-451b-a7ce-dbd555c3c9ed', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Aba separação na solicitação de retirada', 11, 'aba-tela', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeSeparacaoRest', NULL, 0); ");
        executor.executar(" INSERT INTO acao VALUES ('651a3b53-9c1f-4e2e-8a72-da9e904dfc7e', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Etiquetas', 40, '/etiqueta-endereco', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeEtiquetaEnderecoRest', 'cbe338bc-32dc-4162-961e-a6e8821bb842', 1); ");
        // Movimentos gets more children here and in the Esus and Guia de Separação rows. Their
        // fifth values of 70, 60 and 80 follow the 10 to 50 given to its earlier children.
        executor.executar(" INSERT INTO acao VALUES ('2534e6fa-807b-4ab3-affe-a11c4cd4f27d', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Transferência automática', 70, '/transf-auto', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeTransferenciaAutomaticaRest', '90ad2c04-6752-40df-b0e1-5cbc42641d39', 0); ");
        executor.executar(" INSERT INTO acao VALUES ('8c2d91b1-7980-481c-aada-390c54585ac0', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Transferência para o Esus', 60, '/transferencia-esus', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeTransferenciaEsusRest', '90ad2c04-6752-40df-b0e1-5cbc42641d39', 1); ");

        // These last three notification rows point to Notificações, which points to Configurações,
        // so they form the third level. The label Validade is also used by a row under Consultas,
        // with a different id and class.
        executor.executar(" INSERT INTO acao VALUES ('fb4c4b27-8359-49ff-82e2-097574aa4dd7', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Cota Financeira', 30, '/configuracao-mensagem-cota', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeMensagemCotaFinanceiraRest', '40355280-ed93-403a-85a1-6bff0bbce861', 1); ");
        executor.executar(" INSERT INTO acao VALUES ('c9856584-5eab-4c57-9ba1-51a4d1f6c7b5', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Estoque', 20, '/configuracao-mensagem-estoque', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeMensagemEstoqueRest', '40355280-ed93-403a-85a1-6bff0bbce861', 1); ");
        executor.executar(" INSERT INTO acao VALUES ('cb039714-20cd-4683-866f-d458dceb76b4', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Validade', 10, '/configuracao-mensagem-validade', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeMensagemValidadeRest', '40355280-ed93-403a-85a1-6bff0bbce861', 1); ");
        // Final row, again under Movimentos. Every row here names a parent created in the first
        // nine statements, so a new row can be appended at the end as long as any row it points to
        // is inserted before it.
        executor.executar(" INSERT INTO acao VALUES ('62f0ff2f-e88a-4fc0-99c1-40d7c543149b', 'e0bcc355-767c-4fbb-9973-b883ca265147', NULL, 'Guia de Separação', 80, '/guia-separacao', 'br.com.seltebex.almoxsaude.view.AlmoxSaudeGuiaSeparacaoRest', '90ad2c04-6752-40df-b0e1-5cbc42641d39', 0); ");
    }
}
