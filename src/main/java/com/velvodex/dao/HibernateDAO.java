package com.velvodex.dao;

import java.util.List;
import java.util.function.Consumer;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * Generic DAO for one entity class. Every instance used on a thread works through the same
 * Session.
 */
public class HibernateDAO<T> {

	// uma SessionFactory para o programa, feita do hibernate.cfg.xml
	private static final SessionFactory sessionFactory = new Configuration().configure().buildSessionFactory();

	// uma Session aberta por thread, partilhada por todos os DAOs dela
	private static final ThreadLocal<Session> sessao = new ThreadLocal<Session>();

	private Class<T> classe;

	public HibernateDAO(Class<T> classe) {
		this.classe = classe;
	}

	public Session getSession() {
		Session session = sessao.get();
		// A Session closed by a failed write is replaced here instead of reused.
		if (session == null || !session.isOpen()) {
			session = sessionFactory.openSession();
			sessao.set(session);
		}
		return session;
	}

	public void add(T objeto) {
		executar(session -> session.save(objeto));
	}

	public void update(T objeto) {
		executar(session -> session.update(objeto));
	}

	public void remove(T objeto) {
		executar(session -> session.delete(objeto));
	}

	// cada escrita numa transacao sua; se falha, desfaz e fecha a Session, e a proxima chamada abre outra
	private void executar(Consumer<Session> operacao) {
		Session session = getSession();
		Transaction transaction = session.beginTransaction();
		try {
			operacao.accept(session);
			transaction.commit();
		} catch (RuntimeException e) {
			transaction.rollback();
			session.close();
			throw e;
		}
	}

	/**
	 * Returns null when no row has this code.
	 */
	public T get(int codigo) {
		return getSession().get(classe, codigo);
	}

	@SuppressWarnings("unchecked")
	public List<T> listAll() {
		// No order is set, so rows come back in whatever order the database returns them.
		return getSession().createCriteria(classe).list();
	}

}
