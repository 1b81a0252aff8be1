/*
 * Exercises the sistema, area, group and user DAOs against one shared database. Each test inserts
 * its own rows through the helpers, then checks reads, filtered searches, updates, existence
 * checks and deletes. The beans define no equals, so each list comparison holds only if the DAOs
 * return the very instances the test inserted. Rows from other tests remain, so exact-list checks
 * use descriptions and URLs that belong to one test. The last test checks that a failed delete
 * leaves the DAOs usable.
 */
package com.velvodex.seguranca.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velvodex.seguranca.bean.Area;
import com.velvodex.seguranca.bean.Grupo;
import com.velvodex.seguranca.bean.Sistema;
import com.velvodex.seguranca.bean.Usuario;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

// Todos os testes partilham o banco H2 do hibernate.cfg.xml: cada um cria as suas linhas.
public class DAOTest {

	private Sistema sistema(String descricao) throws Exception {
		Sistema sistema = new Sistema();
		sistema.setDescricao(descricao);
		DAOFactory.getSistemaDAO().inserir(sistema);
		return sistema;
	}

	private Area area(String descricao, String URL) throws Exception {
		Area area = new Area();
		area.setDescricao(descricao);
		area.setURL(URL);
		DAOFactory.getAreaDAO().inserir(area);
		return area;
	}

	/**
	 * Copies the areas into an ArrayList because Arrays.asList is fixed-size, and the grupos test
	 * removes an area from the list before saving.
	 */
	private Grupo grupo(String descricao, Sistema sistema, Area... areas) throws Exception {
		Grupo grupo = new Grupo();
		grupo.setDescricao(descricao);
		grupo.setSistema(sistema);
		grupo.setAreas(new ArrayList<Area>(Arrays.asList(areas)));
		DAOFactory.getGrupoDAO().inserir(grupo);
		return grupo;
	}

	/**
	 * The email is the login plus a domain, so searching for 'login@' finds exactly one user.
	 */
	private Usuario usuario(String nome, String login, Grupo... grupos) throws Exception {
		Usuario usuario = new Usuario();
		usuario.setNome(nome);
		usuario.setEmail(login + "@velvodex.com");
		usuario.setLogin(login);
		usuario.setGrupos(new ArrayList<Grupo>(Arrays.asList(grupos)));
		DAOFactory.getUsuarioDAO().inserir(usuario);
		return usuario;
	}

	@Test
	public void sistemas() throws Exception {
		SistemaDAO dao = DAOFactory.getSistemaDAO();
		Sistema sistema = sistema("Compras");
		int codigo = sistema.getCodigoSistema();
		assertEquals("Compras", dao.getSistema(codigo).getDescricao());

		sistema.setDescricao("Compras e Estoque");
		assertTrue(dao.alterar(sistema));
		// Only this test uses 'Compras e', so the search must return just this sistema. An empty
		// filter matches every sistema.
		assertEquals(Arrays.asList(sistema), dao.getSelecionar("Compras e"));
		assertTrue(dao.getSelecionar("").contains(sistema));
		assertTrue(dao.getListarTodos().contains(sistema));

		Sistema outro = new Sistema();
		outro.setDescricao("Compras e Estoque");
		// isExiste must report a different object with the same description, but not the object's
		// own row.
		assertTrue(dao.isExiste(outro));
		assertFalse(dao.isExiste(sistema));

		assertTrue(dao.excluir(sistema));
		assertNull(dao.getSistema(codigo));
	}

	@Test
	public void areas() throws Exception {
		AreaDAO dao = DAOFactory.getAreaDAO();
		Area pedidos = area("Pedidos de venda", "/vendas/pedidos.jsp");
		Area clientes = area("Clientes de venda", "/vendas/cadastro/clientes.jsp");
		Area fora = area("Vendedores", "/vendas2/vendedores.jsp");
		assertEquals("/vendas/pedidos.jsp", dao.getArea(pedidos.getCodigoArea()).getURL());

		// fora's URL '/vendas2/' does not contain '/vendas/', so only the other two areas match,
		// expected with clientes before pedidos.
		assertEquals(Arrays.asList(clientes, pedidos), dao.getSelecionar("", "", "/vendas/"));
		assertEquals(Arrays.asList(pedidos), dao.getSelecionar("Pedidos de v", "", ""));
		// 'cadastro/cli' sits in the middle of the URL, so the second argument is expected to
		// match anywhere in it.
		assertEquals(Arrays.asList(clientes), dao.getSelecionar("", "cadastro/cli", ""));
		assertTrue(dao.getSelecionar("", "", "").containsAll(Arrays.asList(pedidos, clientes, fora)));

		pedidos.setURL("/vendas2/pedidos.jsp");
		assertTrue(dao.alterar(pedidos));
		// Moving pedidos to '/vendas2/' takes it out of the '/vendas/' listing, which leaves only
		// clientes.
		assertEquals(Arrays.asList(clientes), dao.getListarTodos("/vendas/"));

		Area outra = new Area();
		outra.setDescricao("Vendedores");
		assertTrue(dao.isExiste(outra));
		assertFalse(dao.isExiste(fora));

		assertTrue(dao.excluir(fora));
		assertNull(dao.getArea(fora.getCodigoArea()));
	}

	@Test
	public void grupos() throws Exception {
		GrupoDAO dao = DAOFactory.getGrupoDAO();
		Sistema rh = sistema("RH");
		Area folha = area("Folha", "/rh/folha.jsp");
		Area ferias = area("Ferias", "/rh/ferias.jsp");
		Grupo gestores = grupo("Gestores de RH", rh, folha, ferias);
		// Same description as gestores but under another sistema, so searches scoped to rh's key
		// must leave it out.
		Grupo deOutroSistema = grupo("Gestores de RH", sistema("Contabil"));

		assertEquals(Arrays.asList(gestores), dao.getSelecionar("Gestores", rh.getCodigoSistema()));
		assertEquals(Arrays.asList(gestores), dao.getListarTodos(rh.getCodigoSistema()));
		assertEquals(Arrays.asList(deOutroSistema), dao.getListarTodos(deOutroSistema.getSistema().getCodigoSistema()));

		// The areas list was copied into an ArrayList, so this remove works. After alterar, ferias
		// must be gone from the stored group, as the inicialize check below confirms.
		gestores.getAreas().remove(ferias);
		gestores.setDescricao("Gestores da folha");
		assertTrue(dao.alterar(gestores));
		assertEquals(Arrays.asList(gestores), dao.getSelecionar("Gestores da", rh.getCodigoSistema()));

		assertFalse(dao.isExiste(deOutroSistema));
		Grupo outro = new Grupo();
		outro.setDescricao("Gestores da folha");
		assertTrue(dao.isExiste(outro));

		// The Grupo carries only the key, and inicialize must load its stored areas into it.
		Grupo lido = new Grupo();
		lido.setCodigoGrupo(gestores.getCodigoGrupo());
		dao.inicialize(lido);
		assertEquals(Arrays.asList(folha), lido.getAreas());

		assertTrue(dao.excluir(gestores));
		assertNull(dao.getGrupo(gestores.getCodigoGrupo()));
	}

	@Test
	public void usuarios() throws Exception {
		UsuarioDAO dao = DAOFactory.getUsuarioDAO();
		Sistema portal = sistema("Portal");
		Area noticias = area("Noticias", "/portal/noticias.jsp");
		Grupo editores = grupo("Editores", portal, noticias);
		Grupo leitores = grupo("Leitores", portal);
		Usuario ana = usuario("Ana Portal", "anaportal", editores, leitores);
		Usuario bia = usuario("Bia Portal", "biaportal", leitores);

		// 0 as the group key means no group filter, as the full list at 507 shows.
		assertEquals(Arrays.asList(ana), dao.getSelecionar("Ana P", "", "", 0));
		assertEquals(Arrays.asList(bia), dao.getSelecionar("", "biaportal@", "", 0));
		assertEquals(Arrays.asList(ana), dao.getSelecionar("", "", "anaport", 0));
		assertEquals(Arrays.asList(ana, bia), dao.getSelecionar("", "", "", leitores.getCodigoGrupo()));
		List<Usuario> todos = dao.getSelecionar("", "", "", 0);
		// ana is in two groups yet must appear once, and == checks that it is the instance
		// inserted above.
		assertEquals(1, todos.stream().filter(u -> u == ana).count());
		assertTrue(dao.getListarTodos().containsAll(Arrays.asList(ana, bia)));
		assertEquals(ana, dao.getUsuario(ana.getCodigoUsuario()));
		assertEquals(bia, dao.getUsuario("biaportal"));

		bia.setEmail("bia@portal.com");
		assertTrue(dao.alterar(bia));
		assertEquals(Arrays.asList(bia), dao.getSelecionar("", "bia@portal", "", 0));

		Usuario outro = new Usuario();
		outro.setNome("Ana Portal");
		assertTrue(dao.isExiste(outro));
		assertFalse(dao.isExiste(ana));

		Usuario logado = new Usuario();
		logado.setCodigoUsuario(ana.getCodigoUsuario());
		dao.inicialize(logado);
		// Groups and areas must come back in the order they were set when the user and group were
		// saved.
		assertEquals(Arrays.asList(editores, leitores), logado.getGrupos());
		assertEquals(Arrays.asList(noticias), logado.getGrupos().get(0).getAreas());

		assertTrue(dao.excluir(bia));
		assertNull(dao.getUsuario("biaportal"));
	}

	/**
	 * Deleting a group a user still holds must throw. Afterwards the group keeps its area, the
	 * user is still found, and a new sistema still gets a key above 0.
	 */
	@Test
	public void excluirGrupoDeUmUsuarioFalhaEDeixaOsDAOsUsaveis() throws Exception {
		Area chamados = area("Chamados", "/chamados/");
		Grupo suporte = grupo("Suporte", sistema("Chamados"), chamados);
		usuario("Caio Suporte", "caiosuporte", suporte);

		// fail runs only if excluir returns normally. The expected exception is caught and
		// ignored.
		try {
			DAOFactory.getGrupoDAO().excluir(suporte);
			fail("excluiu um grupo que um usuario ainda tem");
		} catch (Exception e) {
		}
		Grupo lido = new Grupo();
		lido.setCodigoGrupo(suporte.getCodigoGrupo());
		DAOFactory.getGrupoDAO().inicialize(lido);
		// Compares keys rather than Area objects, since the loaded area need not be the instance
		// created above.
		assertEquals(1, lido.getAreas().size());
		assertEquals(chamados.getCodigoArea(), lido.getAreas().get(0).getCodigoArea());
		assertNotNull(DAOFactory.getUsuarioDAO().getUsuario("caiosuporte"));
		assertTrue(sistema("Chamados 2").getCodigoSistema() > 0);
	}

}
