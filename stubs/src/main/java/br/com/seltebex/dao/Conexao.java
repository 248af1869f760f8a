// Stand-in for the maker's library (not the original): one Hibernate Session per instance, on a
// SessionFactory built once from the settings and every @Entity of br.com.seltebex.conta.model;
// writes fill the audit columns of EntidadeComLog entities and the LOG/LOGCAMPO rows.
package br.com.seltebex.dao;

import br.com.seltebex.dao.log.LogInstanciador;
import br.com.seltebex.utils.configuracao.ConfiguracaoDTO;
import br.com.seltebex.utils.configuracao.ConfiguracaoFactory;
import br.com.seltebex.utils.dao.interfaces.EntidadeComLog;
import br.com.seltebex.utils.dao.interfaces.ILog;
import br.com.seltebex.utils.dao.interfaces.ILogCampo;
import br.com.seltebex.utils.dao.interfaces.TipoDeLog;
import br.com.seltebex.utils.dao.interfaces.UsuarioLogado;

import jakarta.persistence.Entity;
import jakarta.persistence.EntityManager;
import jakarta.persistence.Table;

import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;
import org.hibernate.dialect.PostgreSQL10Dialect;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.query.Query;
import org.hibernate.type.StandardBasicTypes;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;

public class Conexao implements AutoCloseable {

	/** The creator of the seed rows, written when an audited write has no user. */
	private static final UUID USUARIO_PADRAO = UUID.fromString("41f3e5ce-ae13-8c9f-adf8-2bddd2614254");

	private static volatile SessionFactory sessionFactory;

	private final UsuarioLogado usuario;
	private Session session;
	private Transaction transacao;

	public Conexao(UsuarioLogado usuario) {
		this.usuario = usuario;
		this.session = getSessionFactory().openSession();
	}

	/** CAST(... AS CHAR(n)) in native SQL comes back as a String, not a single Character. */
	public static class Dialeto extends PostgreSQL10Dialect {
		public Dialeto() {
			registerHibernateType(Types.CHAR, StandardBasicTypes.STRING.getName());
		}
	}

	private static SessionFactory getSessionFactory() {
		if (sessionFactory == null) {
			synchronized (Conexao.class) {
				if (sessionFactory == null) {
					ConfiguracaoDTO config = new ConfiguracaoFactory().lerConfigProperties();
					Configuration cfg = new Configuration();
					cfg.setProperty("hibernate.connection.driver_class", "org.postgresql.Driver");
					cfg.setProperty("hibernate.connection.url", config.getBdUrl());
					cfg.setProperty("hibernate.connection.username", config.getBdUsuario());
					cfg.setProperty("hibernate.connection.password", Objects.toString(config.getBdSenha(), ""));
					cfg.setProperty("hibernate.connection.pool_size", "30");
					cfg.setProperty("hibernate.connection.autocommit", "true");
					cfg.setProperty("hibernate.dialect", Dialeto.class.getName());
					cfg.setProperty("hibernate.hbm2ddl.auto", "none");
					ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
					scanner.addIncludeFilter(new AnnotationTypeFilter(Entity.class));
					for (BeanDefinition bd : scanner.findCandidateComponents("br.com.seltebex.conta.model")) {
						try {
							cfg.addAnnotatedClass(Class.forName(bd.getBeanClassName()));
						} catch (ClassNotFoundException e) {
							throw new IllegalStateException(e);
						}
					}
					sessionFactory = cfg.buildSessionFactory();
				}
			}
		}
		return sessionFactory;
	}

	private Query<?> criarQuery(ConsultaComParametros consulta, boolean nativo) {
		String texto = consulta.getConsulta().toString();
		Query<?> query = nativo ? session.createNativeQuery(texto) : session.createQuery(texto);
		for (Map.Entry<String, Object> p : consulta.getParametros().entrySet()) {
			if (!Pattern.compile(":" + Pattern.quote(p.getKey()) + "(?![\\w])").matcher(texto).find()) {
				continue;
			}
			if (p.getValue() instanceof Collection<?> lista) {
				query.setParameterList(p.getKey(), lista);
			} else {
				query.setParameter(p.getKey(), p.getValue());
			}
		}
		return query;
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> buscar(ConsultaComParametros consulta) {
		return new ArrayList<>((List<T>) criarQuery(consulta, false).list());
	}

	public <T> T buscar(Class<T> classe, Object id) {
		return id == null ? null : session.get(classe, (java.io.Serializable) id);
	}

	@SuppressWarnings("unchecked")
	public <T> T buscarResultadoUnico(ConsultaComParametros consulta) {
		return (T) criarQuery(consulta, false).uniqueResult();
	}

	@SuppressWarnings("unchecked")
	public <T> T buscarPrimeiroResultado(ConsultaComParametros consulta) {
		List<T> lista = (List<T>) criarQuery(consulta, false).setMaxResults(1).list();
		return lista.isEmpty() ? null : lista.get(0);
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> buscarPaginada(ConsultaComParametros consulta, Integer pagina, Integer quantidade) {
		Query<?> query = criarQuery(consulta, false);
		if (quantidade != null && quantidade > 0) {
			int numeroPagina = pagina == null || pagina < 1 ? 1 : pagina;
			query.setFirstResult((numeroPagina - 1) * quantidade);
			query.setMaxResults(quantidade);
		}
		return new ArrayList<>((List<T>) query.list());
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> buscarSqlNativo(ConsultaComParametros consulta) {
		return new ArrayList<>((List<T>) criarQuery(consulta, true).list());
	}

	@SuppressWarnings("unchecked")
	public <T> T buscarResultadoUnicoNativo(ConsultaComParametros consulta) {
		return (T) criarQuery(consulta, true).uniqueResult();
	}

	public int executarHql(ConsultaComParametros consulta) {
		return emTransacao(() -> criarQuery(consulta, false).executeUpdate());
	}

	public <T> T inserir(T entidade) {
		return emTransacao(() -> {
			if (entidade instanceof EntidadeComLog auditada) {
				Timestamp agora = new Timestamp(System.currentTimeMillis());
				if (auditada.getIdUsuarioCriador() == null) {
					auditada.setIdUsuarioCriador(idUsuarioAuditoria());
				}
				if (auditada.getDataCriacao() == null) {
					auditada.setDataCriacao(agora);
				}
				if (auditada.getIdUsuarioAtualizador() == null) {
					auditada.setIdUsuarioAtualizador(auditada.getIdUsuarioCriador());
				}
				if (auditada.getDataAtualizacao() == null) {
					auditada.setDataAtualizacao(auditada.getDataCriacao());
				}
			}
			session.save(entidade);
			session.flush();
			registrarLog(entidade, TipoDeLog.INSERCAO, null);
			return entidade;
		});
	}

	@SuppressWarnings("unchecked")
	public <T> T atualizar(T entidade) {
		return emTransacao(() -> {
			T gerenciada = (T) session.merge(entidade);
			SessionImplementor si = (SessionImplementor) session;
			EntityEntry entrada = si.getPersistenceContext().getEntry(gerenciada);
			EntityPersister persister = entrada.getPersister();
			String[] nomes = persister.getPropertyNames();
			Object[] anteriores = entrada.getLoadedState();
			if (gerenciada instanceof EntidadeComLog auditada) {
				if (auditada.getIdUsuarioCriador() == null || auditada.getDataCriacao() == null) {
					for (int i = 0; anteriores != null && i < nomes.length; i++) {
						if (nomes[i].equals("idUsuarioCriador") && auditada.getIdUsuarioCriador() == null) {
							auditada.setIdUsuarioCriador((UUID) anteriores[i]);
						} else if (nomes[i].equals("dataCriacao") && auditada.getDataCriacao() == null) {
							auditada.setDataCriacao((Timestamp) anteriores[i]);
						}
					}
				}
				auditada.setIdUsuarioAtualizador(idUsuarioAuditoria());
				auditada.setDataAtualizacao(new Timestamp(System.currentTimeMillis()));
			}
			List<ILogCampo> campos = new ArrayList<>();
			if (anteriores != null && LogInstanciador.estaConfigurado()) {
				Object[] novos = persister.getPropertyValues(gerenciada);
				for (int i = 0; i < nomes.length; i++) {
					if (persister.getPropertyTypes()[i].isCollectionType()) {
						continue;
					}
					String anterior = texto(anteriores[i]);
					String novo = texto(novos[i]);
					if (!Objects.equals(anterior, novo)) {
						ILogCampo campo = LogInstanciador.novoLogCampo();
						campo.setNomeCampo(cortar(nomes[i], 50));
						campo.setValorAnterior(cortar(anterior, 255));
						campo.setValorNovo(cortar(novo, 255));
						campos.add(campo);
					}
				}
			}
			session.flush();
			registrarLog(gerenciada, TipoDeLog.ALTERACAO, campos);
			return gerenciada;
		});
	}

	public void excluir(Object entidade) {
		emTransacao(() -> {
			Object gerenciada = session.contains(entidade) ? entidade : session.merge(entidade);
			registrarLog(gerenciada, TipoDeLog.EXCLUSAO, null);
			session.delete(gerenciada);
			session.flush();
			return null;
		});
	}

	public void beginTransaction() {
		if (transacao == null || !transacao.isActive()) {
			transacao = session.beginTransaction();
		}
	}

	public void commitTransaction() {
		if (transacao != null && transacao.isActive()) {
			transacao.commit();
		}
	}

	public void rollbackTransaction() {
		if (transacao != null && transacao.isActive()) {
			transacao.rollback();
		}
	}

	public EntityManager getEntityManager() {
		return session;
	}

	@Override
	public void close() {
		if (session != null) {
			rollbackTransaction();
			session.close();
			session = null;
		}
	}

	private interface Trabalho<T> {
		T executar() throws Exception;
	}

	/** Runs inside the caller's transaction, or in one of its own, committed at the end, when none is active. */
	private <T> T emTransacao(Trabalho<T> trabalho) {
		boolean propria = transacao == null || !transacao.isActive();
		if (propria) {
			beginTransaction();
		}
		try {
			T resultado = trabalho.executar();
			if (propria) {
				commitTransaction();
			}
			return resultado;
		} catch (RuntimeException e) {
			if (propria) {
				rollbackTransaction();
			}
			throw e;
		} catch (Exception e) {
			if (propria) {
				rollbackTransaction();
			}
			throw new RuntimeException(e);
		}
	}

	private UUID idUsuarioAuditoria() {
		UUID id = usuario != null ? usuario.getIdUsuario() : null;
		return id != null ? id : USUARIO_PADRAO;
	}

	private void registrarLog(Object entidade, TipoDeLog tipo, List<ILogCampo> campos) throws ReflectiveOperationException {
		Class<?> classe = Hibernate.getClass(entidade);
		if (!(entidade instanceof EntidadeComLog) || !LogInstanciador.estaConfigurado()) {
			return;
		}
		if (tipo == TipoDeLog.ALTERACAO && (campos == null || campos.isEmpty())) {
			return;
		}
		ILog log = LogInstanciador.novoLog();
		log.setIdUsuario(idUsuarioAuditoria());
		log.setData(new Timestamp(System.currentTimeMillis()));
		log.setAcao(tipo);
		Table tabela = classe.getAnnotation(Table.class);
		log.setNomeTabela(tabela != null ? tabela.name() : classe.getSimpleName());
		log.setValorChavePrimaria(String.valueOf(session.getIdentifier(entidade)));
		session.save(log);
		if (campos != null) {
			for (ILogCampo campo : campos) {
				campo.setLog(log);
				session.save(campo);
			}
			log.setCampos(new HashSet<>(campos));
		}
		session.flush();
	}

	private static String texto(Object valor) {
		if (valor == null) {
			return null;
		}
		if (valor.getClass().isAnnotationPresent(Entity.class) || Hibernate.getClass(valor).isAnnotationPresent(Entity.class)) {
			SessionFactory sf = getSessionFactory();
			Object id = sf.getPersistenceUnitUtil().getIdentifier(valor);
			return String.valueOf(id);
		}
		return String.valueOf(valor);
	}

	private static String cortar(String valor, int tamanho) {
		return valor == null || valor.length() <= tamanho ? valor : valor.substring(0, tamanho);
	}
}
